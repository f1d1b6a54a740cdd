/*
 * Shows the app's popular cities in a three-column grid and saves the one tapped. onCreate parses
 * the list from a string-array resource into the static dataCityList. When the view is created,
 * the cities already stored are read into fromOrm; those cells are shown selected, and taps on
 * them do nothing. A tap on any other cell calls addCity. addCity stores the city unless an equal
 * one exists, logs an event, and replaces the calling activity with MainActivity.
 */
package com.live.wea.widget.channel.pages.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataweather.city.DataCity;
import com.live.wea.widget.channel.function.FlurryEvent;
import com.live.wea.widget.channel.function.RxBus;
import com.live.wea.widget.channel.orm.OrmCity;
import com.live.wea.widget.channel.pages.MainActivity;
import com.orm.SugarRecord;

import easylib.pages.BaseFragment;
import easylib.pages.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HotCityFragment extends BaseFragment {
    /**
     * Static, so every instance shares it. onCreate clears it before refilling, which keeps
     * entries from doubling when the fragment is created again. Adapter positions index straight
     * into it.
     */
    public static List<DataCity> dataCityList = new ArrayList<>();

    @BindView(R.id.hotCityRv)
    RecyclerView hotCityRv;
    private HotCityAdapter hotCityAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] hotLocations = getResources().getStringArray(R.array.hot_location);
        dataCityList.clear();
        for (int i = 0; i < hotLocations.length; i++) {
            dataCityList.add(parseDataCity(hotLocations[i]));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.city_hot_fragment, container, false);
    }

    /**
     * Snapshot of the saved cities taken in onViewCreated and not refreshed later; lookups rely on
     * DataCity's equals and hashCode.
     */
    Set<DataCity> fromOrm;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fromOrm = new HashSet<>(DataCity.convert(SugarRecord.listAll(OrmCity.class)));

        hotCityAdapter = new HotCityAdapter();
        hotCityRv.setAdapter(hotCityAdapter);
        hotCityRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        int offset = (int) getResources().getDimension(R.dimen.mdp36);
        hotCityRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions 0 to 2 form the first row of the three-column grid, so every later
                // cell gets the top gap; position 3 is the first one to get it.
                if (parent.getChildAdapterPosition(view) > 2) {
                    outRect.top = offset;
                }
            }
        });
    }

    DataCity parseDataCity(String rawStr) {
        DataCity dataCity = new DataCity();
        // Each entry is a "|"-separated list of key=value fields. Only fields 0, 1, 6 and 7 are
        // read, as woeid, name, latitude and longitude, so an entry needs at least eight fields.
        String[] parts = rawStr.split("\\|");

        String woeid = getSplitValue(parts[0]);
        String name = getSplitValue(parts[1]);
        String sLat = getSplitValue(parts[6]);
        String sLong = getSplitValue(parts[7]);

        dataCity.woeid = woeid;
        dataCity.name = name;
        // An empty value arrives as "" and makes parseDouble throw, so the coordinate fields must
        // hold numbers.
        dataCity.lat = Double.parseDouble(sLat);
        dataCity.longt = Double.parseDouble(sLong);
        return dataCity;
    }

    String getSplitValue(String rawStr) {
        // Returns the text after the first "=". For example, "name=Paris" gives "Paris". "name="
        // splits into a single part because trailing empty strings are dropped, so it gives "".
        // Anything after a second "=" is lost.
        String[] keyValue = rawStr.split("=");
        if (keyValue.length == 1) {
            return "";
        }
        return keyValue[1];
    }


    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = hotCityRv.getChildAdapterPosition(v);
            DataCity dataCity = dataCityList.get(pos);
            if (fromOrm.contains(dataCity)) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            addCity(getActivity(), dataCity, false);
        }
    };

    static void addCity(Activity activity, DataCity dataCity, boolean fromSearch) {
        OrmCity ormCity;
        // With nothing stored yet, the city is saved as the preferred one without a duplicate
        // check. Otherwise it is saved only when the stored list has no equal OrmCity. Either way,
        // "add_city" is posted only after a save.
        if (SugarRecord.count(OrmCity.class) == 0) {
            ormCity = new OrmCity().set(dataCity);
            ormCity.preferred = true;
            SugarRecord.save(ormCity);
            RxBus.get().post("add_city", ormCity);
        } else {
            ormCity = new OrmCity();
            ormCity.set(dataCity);
            if (!SugarRecord.listAll(OrmCity.class).contains(ormCity)) {
                SugarRecord.save(ormCity);
                RxBus.get().post("add_city", ormCity);
            }
        }
        // The event is logged even when the city was already stored and not saved again.
        if (fromSearch) {
            FlurryEvent.addCitySearch(ormCity.name, ormCity.woeid, true);
        } else {
            FlurryEvent.addCityHot(ormCity.name, ormCity.woeid, true);
        }
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }

    class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_hot_grid_item, parent, false);
            view.setOnClickListener(onItemClickListener);
            return new HotCityHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DataCity dataCity = dataCityList.get(position);
            HotCityHolder hotCityHolder = (HotCityHolder) holder;
            hotCityHolder.nameTv.setText(dataCity.name);
            // The selected state marks cities already in fromOrm; both branches set it because
            // holders are reused.
            if (fromOrm.contains(dataCity)) {
                hotCityHolder.nameTv.setSelected(true);
            } else {
                hotCityHolder.nameTv.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return dataCityList.size();
        }
    }

    static class HotCityHolder extends BaseViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;

        public HotCityHolder(View itemView) {
            super(itemView);
        }
    }

}
