/*
 * Drawer page that lists the saved cities and lets the user pick weather units. loadCity reads the
 * cities from the SugarRecord table off the main thread, and updateGrid reorders them so the
 * preferred city sits at index 0 of ormCityList. updateCityList then renders them, driving
 * CityListAdapter by hand to fill the cityLl LinearLayout instead of a RecyclerView. Edit mode,
 * collapse and expand, and bus events all lead back to updateCityList. Unit rows open an
 * AlertDialog whose list and click handling both key off unitSettingId, so showSettingDlg sets it
 * before building the dialog.
 */
package com.live.wea.widget.channel.pages.city;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.c.RateHelper;
import c.e.LogUtil;
import common.util.RxUtil;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataweather.WeatherDataCenter;
import com.live.wea.widget.channel.function.FlurryEvent;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.function.Setting;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.AboutActivity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.live.wea.widget.channel.pages.weather.WeatherInfo;
import com.live.wea.widget.channel.pages.weather.WeatherInfoHelper;
import com.live.wea.widget.channel.service.WeatherNotificationService;
import com.orm.SugarRecord;
import com.trello.rxlifecycle.android.FragmentEvent;

import easylib.pages.BaseFragment;
import easylib.pages.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingAndCityFragment extends BaseFragment {

    /**
     * Number of rows shown while the list is collapsed; with more cities than this,
     * updateExpandShutView shows the toggle. Example: 10 saved cities show 8 rows until expanded.
     */
    static final int COLLAPSED_CITY_COUNT = 8;
    @BindView(R.id.editCityIv)
    ImageView editCityIv;
    @BindView(R.id.editCityTv)
    TextView editCityTv;
    @BindView(R.id.cityLl)
    LinearLayout cityLl;
    @BindView(R.id.expandShutIv)
    ImageView expandShutIv;
    @BindView(R.id.curTemperatureTv)
    TextView curTemperatureTv;
    @BindView(R.id.curPressureTv)
    TextView curPressureTv;
    @BindView(R.id.curVisibilityTv)
    TextView curVisibilityTv;
    @BindView(R.id.curWindTv)
    TextView curWindTv;
    /**
     * Saved cities in display order, with the preferred city kept at index 0; row i of cityLl
     * shows element i. loadCity clears it, and it is refilled only when the database read
     * delivers.
     */
    List<OrmCity> ormCityList = new ArrayList<>();
    /**
     * True while rows show the set-preferred and delete icons; the edit button toggles it.
     */
    boolean editCityStatus;

    //城市列表系统
    CityListAdapter cityListAdapter = new CityListAdapter();
    /**
     * which is the position of the tapped row, passed unchanged to the setter, so the order of
     * each list in viewIdToSettingItems fixes what each index means; unitSettingId picks which
     * setting changes.
     */
    DialogInterface.OnClickListener onSettingItemClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Setting setting = Setting.instance;
            switch (unitSettingId) {
                case R.id.setTemperatureFl:
                    setting.setTempUnit(which);
                    break;
                case R.id.setWindFl:
                    setting.setWindSpeedUnit(which);
                    break;
                case R.id.setVisibilityFl:
                    setting.setLengthUnit(which);
                    break;
                case R.id.setPressureFl:
                    setting.setPressureUnit(which);
                    break;

            }
            // Refreshes both this drawer's unit labels and the main page's values after the
            // change.
            updateCurrentUnit();
            ((MainActivity) getActivity()).updatePageUnit();
        }
    };
    /**
     * One adapter serves every unit dialog; its rows follow whatever unitSettingId holds when the
     * dialog asks for them.
     */
    BaseAdapter settingDialogListAdapter = new SettingDialogListAdapter();
    /**
     * Holds one of the four set*Fl row ids while a unit dialog is open.
     */
    int unitSettingId;//设置什么单位
    /**
     * Only the four setting row ids are keys here. The dialog adapter looks up unitSettingId with
     * no fallback.
     */
    Map<Integer, List<String>> viewIdToSettingItems = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_setting_and_city_fragment_ex, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onViewCreated, so bus events stop reaching this fragment once
        // it is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on return so rows and labels pick up newer weather and unit changes.
        updateCityList();
        updateCurrentUnit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RxBus.get().register(this);
        // Labels are built here, where getString can be called on the attached fragment; each
        // label's position is the value the matching Setting setter receives.
        viewIdToSettingItems.put(R.id.setTemperatureFl,
                Arrays.asList(new String[]{getString(R.string.unit_temperature_celsius), getString(R.string.unit_temperature_fahrenheit)}));
        viewIdToSettingItems.put(R.id.setWindFl,
                Arrays.asList(new String[]{getString(R.string.km_pre_hour), getString(R.string.unit_mile_pre_hour)}));
        viewIdToSettingItems.put(R.id.setVisibilityFl,
                Arrays.asList(new String[]{getString(R.string.km), getString(R.string.unit_mile)}));
        viewIdToSettingItems.put(R.id.setPressureFl,
                Arrays.asList(new String[]{getString(R.string.unit_air_pressure_hpa), getString(R.string.unit_air_pressure_mbar),
                        getString(R.string.unit_air_pressure_mmhg), getString(R.string.unit_in_hg)}));
        loadCity();
    }

    /**
     * Removes one city from the list and the database. It does nothing when one city or fewer
     * remains or when the index is out of range, so at least one city stays. If the removed city
     * was preferred, the new first city takes the flag, and index 0 is saved either way so that
     * flag reaches the database. Example: [A*, B, C] minus index 0 gives [B*, C].
     */
    void removeCity(int index) {
        if (ormCityList.size() <= 1) {
            return;
        }
        if (index < 0 || index > ormCityList.size() - 1) {
            return;
        }

        OrmCity ormCity = ormCityList.remove(index);
        updateCityList();
        if (ormCity.preferred) {
            ormCityList.get(0).preferred = true;
            updateCityList();
        }
        SugarRecord.delete(ormCity);
        SugarRecord.save(ormCityList.get(0));
        // The "remove_city" tag is one onAddCity subscribes to, so the list is then reloaded from
        // the database.
        RxBus.get().post("remove_city", ormCity);
    }

    @Subscribe(tags = @Tag("a_city_weather_loaded"), thread = EventThread.MAIN_THREAD)
    public void subscribeACityPublicWeatherLoaded(Object empty) {
        updateCityList();
    }

    /**
     * Caps saved cities at 10: below that the add-city screen opens, otherwise a message is shown.
     */
    void startAddCity(int cityCount) {
        if (cityCount < 10) {
            startActivity(new Intent(getActivity().getApplicationContext(), AddCityActivity.class));
        } else {
            report(R.string.city_count_is_max_msg);
        }
    }

    /**
     * The id is stored first because the shared dialog adapter and click listener both read
     * unitSettingId; an id outside the four unit rows leaves the title empty.
     */
    public void showSettingDlg(int id) {
        unitSettingId = id;
        String dialogTitle = "";

        switch (id) {
            case R.id.setTemperatureFl:
                dialogTitle = getString(R.string.set_unit_temperature);
                break;
            case R.id.setWindFl:
                dialogTitle = getString(R.string.set_unit_wind_speed);
                break;
            case R.id.setVisibilityFl:
                dialogTitle = getString(R.string.set_unit_length);
                break;
            case R.id.setPressureFl:
                dialogTitle = getString(R.string.set_unit_pressure);
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(dialogTitle);
        // Tapping a row dismisses the list and runs onSettingItemClickListener with that row's
        // position.
        builder.setAdapter(settingDialogListAdapter, onSettingItemClickListener);

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    @OnClick({R.id.addCityLl, R.id.editCityLl, R.id.expandShutIv, R.id.settingFl,
            R.id.setTemperatureFl, R.id.setWindFl,
            R.id.setVisibilityFl, R.id.setPressureFl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCityLl:
                decideAddCity(ormCityList.size());
                break;
            case R.id.editCityLl:
                // Edit mode cannot be entered with zero or one city, but leaving it is always
                // allowed.
                if (!editCityStatus && (ormCityList.size() == 0 || ormCityList.size() == 1)) {
                    report(getString(R.string.no_need_edit_city));
                    break;
                }
                // The assignment flips editCityStatus and then tests the new value; true switches
                // the button to its done look.
                if (editCityStatus = !editCityStatus) {
                    editCityIv.setImageResource(R.mipmap.setting_city_complete);
                    editCityTv.setText(R.string.complete);
                } else {
                    editCityIv.setImageResource(R.mipmap.setting_city_edit);
                    editCityTv.setText(getString(R.string.edit));
                }
                // Rebinds so every row shows or hides its edit icons.
                updateCityList();
                break;
            case R.id.expandShutIv:
                // The selected state doubles as the expanded flag that
                // CityListAdapter.getItemCount reads.
                expandShutIv.setSelected(!expandShutIv.isSelected());
                updateCityList();
                break;
            case R.id.setTemperatureFl:
            case R.id.setWindFl:
            case R.id.setVisibilityFl:
            case R.id.setPressureFl:
                showSettingDlg(view.getId());
                break;
            case R.id.settingFl:
                MainActivity mainActivity = (MainActivity) getActivity();
                AboutActivity.start(mainActivity, mainActivity.getShareContent());
                // Opens the about screen with the share text, then closes the drawer.
                mainActivity.toggleDrawer();
                break;
        }
    }

    /**
     * Moves the city at index to the front and makes it preferred. It relies on index 0 holding
     * the current preferred city, which updateGrid and this method keep true. Example: [A*, B, C]
     * with index 2 becomes [C*, A, B]. Both changed records are saved in one transaction, the main
     * page is told, and the notification restart is delayed.
     */
    void changePreferredCity(int index) {
        OrmCity oldPreferred = ormCityList.get(0);
        oldPreferred.preferred = false;

        OrmCity ormCity = ormCityList.remove(index);
        ormCity.preferred = true;

        ormCityList.add(0, ormCity);
        FlurryEvent.setPreferredCity(ormCity.name, ormCity.woeid);

        updateCityList();

        SugarRecord.saveInTx(new OrmCity[] {oldPreferred, ormCity});

        //发布消息到首页
        ((MainActivity) getActivity()).onChangePreferredCity(ormCityList, index);

        // Dropping any pending restart before posting means quick successive changes restart the
        // notification only once, 2000 ms after the last change.
        cityLl.getHandler().removeCallbacks(updateNotification);
        cityLl.getHandler().postDelayed(updateNotification, 2000);
    }

    Runnable updateNotification = new Runnable() {
        @Override
        public void run() {
            WeatherNotificationService.stop(getActivity());
            WeatherNotificationService.start(getActivity());
        }
    };

    View.OnClickListener onCityItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A row's position in cityLl equals its list index, because updateCityList binds child
            // i to ormCityList element i.
            int index = cityLl.indexOfChild(view);
            ((MainActivity) getActivity()).showCityAfterCloseDrawer(ormCityList.get(index));
        }
    };
    View.OnClickListener onSetPreferredClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The icon sits two levels inside the row, so its grandparent is the direct child of
            // cityLl.
            View cityItem = (View) view.getParent().getParent();
            int index = cityLl.indexOfChild(cityItem);
            if (index < 0 || index >= ormCityList.size()) {
                return;
            }
            // Index 0 is already the preferred city.
            if (index == 0) {
                return;
            }
            changePreferredCity(index);
        }
    };
    View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            View cityItem = (View) view.getParent().getParent();
            int index = cityLl.indexOfChild(cityItem);
            if (index < 0 || index >= ormCityList.size()) {
                return;
            }

            // Keeps the only shown row from being deleted; removeCity separately refuses when only
            // one city remains.
            if (cityListAdapter.getItemCount() == 1) {
                return;
            }

            removeCity(index);
        }
    };

    /**
     * Copies each current unit label from Setting into the four unit rows.
     */
    void updateCurrentUnit() {
        Setting setting = Setting.instance;
        curTemperatureTv.setText(setting.getTempUnit());
        curWindTv.setText(setting.getWindSpeedUnit());
        curVisibilityTv.setText(setting.getLengthUnit());
        curPressureTv.setText(setting.getPressureUnit());
    }

    /**
     * Makes the child count of cityLl match the adapter's item count, then rebinds every row.
     * Example: going from collapsed to expanded with 10 cities, 8 children exist and the count is
     * 10, so two rows are created; collapsing again removes the last two.
     */
    void updateCityList() {
        if (cityLl.getChildCount() < cityListAdapter.getItemCount()) {
            int addCount = cityListAdapter.getItemCount() - cityLl.getChildCount();
            for (int i = 0; i < addCount; i++) {
                RecyclerView.ViewHolder viewHolder = cityListAdapter.onCreateViewHolder(cityLl, 0);
                // The holder is stored on the row so the rebind loop below can get it back from
                // the child view.
                viewHolder.itemView.setTag(viewHolder);
                cityLl.addView(viewHolder.itemView);

                // Every row except the first gets a top gap.
                if (cityLl.indexOfChild(viewHolder.itemView) > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemView.getLayoutParams();
                    layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.mdp6);
                }
            }
        }

        if (cityLl.getChildCount() > cityListAdapter.getItemCount()) {
            int removeCount = cityLl.getChildCount() - cityListAdapter.getItemCount();
            if (removeCount > 0) {
                // Surplus rows are cut from the end, starting at the first index past the item
                // count.
                cityLl.removeViews(cityListAdapter.getItemCount(), removeCount);
            }
        }

        // All rows are rebound, not just new ones, because positions, edit mode and preferred
        // flags may have changed.
        for (int i = 0; i < cityLl.getChildCount(); i++) {
            CityListItemViewHolder viewHolder = (CityListItemViewHolder) cityLl.getChildAt(i).getTag();
            cityListAdapter.onBindViewHolder(viewHolder, i);
        }

        updateExpandShutView();
    }

    void updateExpandShutView() {
        // The toggle only matters when some cities would be hidden while collapsed.
        if (ormCityList.size() > COLLAPSED_CITY_COUNT) {
            expandShutIv.setVisibility(View.VISIBLE);
        } else {
            expandShutIv.setVisibility(View.GONE);
        }
    }

    //将ormcity整理成一个排序好的数组对象，然后一起更新。
    void updateGrid(List<OrmCity> list) {
        // Moves only the first preferred city found to the front, keeping the others in order.
        // Example: [A, B*, C] becomes [B*, A, C]. The result is appended, so ormCityList must
        // already be empty, as loadCity leaves it.
        for (int i = 0; i < list.size(); i++) {
            OrmCity ormCity = list.get(i);
            if (ormCity.preferred) {
                list.remove(i);
                list.add(0, ormCity);
                break;
            }
        }

        ormCityList.addAll(list);

        updateCityList();
    }

    /**
     * Empties ormCityList at once, then reads every saved city and hands the list to updateGrid.
     * The subscription is bound to the DESTROY_VIEW event, so a read that finishes after the view
     * is gone is not delivered; errors are only logged.
     */
    void loadCity() {
        ormCityList.clear();
        Observable.create(new Observable.OnSubscribe<List<OrmCity>>() {
            @Override
            public void call(Subscriber<? super List<OrmCity>> subscriber) {
                List<OrmCity> list = SugarRecord.listAll(OrmCity.class);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        }).compose(RxUtil.applySchedulers()).compose(this.<List<OrmCity>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Subscriber<List<OrmCity>>(){
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.debug(e);
                    }

                    @Override
                    public void onNext(List<OrmCity> list) {
                        updateGrid(list);
                    }
                });
    }


    /**
     * Both tags trigger a full reload from the database, which also picks up the order and flags
     * saved there.
     */
    @Subscribe(tags = {
            @Tag("add_city"),
            @Tag("remove_city")
    }, thread = EventThread.MAIN_THREAD)
    public void onAddCity(Object obj) {
        loadCity();
    }

    void decideAddCity(int cityCount) {
        RateHelper.getInstance();
        startAddCity(cityCount);
    }


    public class CityListAdapter extends RecyclerView.Adapter<CityListItemViewHolder>{

        /**
         * Collapsed shows at most COLLAPSED_CITY_COUNT cities and expanded shows them all.
         * Example: 12 cities give 8 rows collapsed and 12 expanded; 5 cities give 5 either way.
         */
        @Override
        public int getItemCount() {
            if (expandShutIv.isSelected()) {
                return ormCityList.size();
            } else {
                if (ormCityList.size() > COLLAPSED_CITY_COUNT) {
                    return COLLAPSED_CITY_COUNT;
                }
                return ormCityList.size();
            }
        }

        @Override
        public void onBindViewHolder(final CityListItemViewHolder holder, int position) {
            OrmCity ormCity = ormCityList.get(position);
            WeatherDataCenter weatherDataCenter = WeatherDataCenter.getWeatherDataCenter();
            // Weather is read on the io scheduler and applied on the main thread, after the name
            // below is already set, unless the row has been bound to another city meanwhile.
            holder.temperatureTv.setTag(ormCity);
            Observable.fromCallable(() -> weatherDataCenter.getLastWeatherInfo(ormCity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<WeatherInfo>(){
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.debug(e);
                        }

                        @Override
                        public void onNext(WeatherInfo weatherInfo) {
                            if (!ormCity.equals(holder.temperatureTv.getTag())) {
                                return;
                            }
                            if (weatherInfo != null) {
                                WeatherInfoHelper helper = WeatherInfoHelper.getWeatherInfoHelper();
                                helper.setWeatherInfo(weatherInfo);
                                holder.temperatureTv.setText(helper.getTemperature());
                                holder.conditionIv.setImageResource(helper.getConditionResId());
                            } else {
                                holder.temperatureTv.setText("");
                                holder.conditionIv.setImageDrawable(null);
                            }
                        }
                    });

            // The name and preferred icon are set at once, before the weather arrives.
            holder.cityNameTv.setText(ormCity.name);
            if (ormCity.preferred) {
                holder.cityNameTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.mipmap.setting_city_preferred), null, null, null);
            } else {
                // Clears the preferred icon a reused row may still carry.
                holder.cityNameTv.setCompoundDrawables(null, null, null, null);
            }

            if (editCityStatus) {
                holder.setPreferredIv.setVisibility(View.VISIBLE);
                holder.deleteIv.setVisibility(View.VISIBLE);
                // Position 0 holds the preferred city, so it gets the already-preferred icon.
                if (position == 0) {
                    holder.setPreferredIv.setImageResource(R.mipmap.setting_city_is_preferred);
                } else {
                    holder.setPreferredIv.setImageResource(R.mipmap.setting_city_set_preferred);
                }
            } else {
                holder.setPreferredIv.setVisibility(View.GONE);
                holder.deleteIv.setVisibility(View.GONE);
            }
        }

        @Override
        public CityListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CityListItemViewHolder cityItemHolder = new CityListItemViewHolder(parent, R.layout.setting_city_weather_item);
            // The listeners are shared and find their city from the row's position in cityLl, so
            // one set serves every row.
            cityItemHolder.itemView.setOnClickListener(onCityItemClickListener);
            cityItemHolder.setPreferredIv.setOnClickListener(onSetPreferredClickListener);
            cityItemHolder.deleteIv.setOnClickListener(onDeleteClickListener);
            return cityItemHolder;
        }
    }

    /**
     * Holder for one unit dialog row; ButterKnife binds its fields in the constructor.
     */
    static class SettingItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTv)
        public TextView contentTv;
        @BindView(R.id.selectIv)
        public ImageView selectIv;

        public SettingItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for one city row, created by onCreateViewHolder from setting_city_weather_item; the
     * click listeners locate its row by position, not through the holder.
     */
    static class CityListItemViewHolder extends BaseViewHolder {
        @BindView(R.id.conditionIv)
        ImageView conditionIv;
        @BindView(R.id.temperatureTv)
        TextView temperatureTv;
        @BindView(R.id.cityNameTv)
        TextView cityNameTv;
        @BindView(R.id.setPreferredIv)
        ImageView setPreferredIv;
        @BindView(R.id.deleteIv)
        ImageView deleteIv;

        public CityListItemViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }
    }

    /**
     * Rows come from viewIdToSettingItems under unitSettingId, so unitSettingId must not change
     * while the dialog is open.
     */
    class SettingDialogListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // unitSettingId must be one of the four keys put in onViewCreated when the dialog
            // builds its list.
            return viewIdToSettingItems.get(unitSettingId).size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A holder is inflated and tagged only for new rows; reused rows take the holder
            // already in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.setting_city_dialog_list_item, parent, false);
                convertView.setTag(new SettingItemHolder(convertView));
            }

            SettingItemHolder viewHolder = (SettingItemHolder) convertView.getTag();
            String unitLabel = getItem(position);
            viewHolder.contentTv.setText(unitLabel);
            // The check mark shows when the label equals the current unit text from Setting.
            viewHolder.selectIv.setSelected(isSelected(unitLabel));

            return convertView;
        }

        @Override
        public String getItem(int position) {
            return viewIdToSettingItems.get(unitSettingId).get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no other identity.
            return position;
        }

        /**
         * Compares by exact string, so a row is marked only when the Setting getter's text matches
         * the dialog label; an unknown id marks nothing.
         */
        boolean isSelected(String item) {
            Setting setting = Setting.instance;

            switch (unitSettingId) {
                case R.id.setTemperatureFl:
                    return setting.getTempUnit().equals(item);
                case R.id.setWindFl:
                    return setting.getWindSpeedUnit().equals(item);
                case R.id.setVisibilityFl:
                    return setting.getLengthUnit().equals(item);
                case R.id.setPressureFl:
                    return setting.getPressureUnit().equals(item);
            }
            return false;
        }
    }
}
