/*
 * Shows the results of a city name search in a RecyclerView whose adapter reads the fragment's own
 * list. updateCityList replaces that list's contents and refreshes every row. Each row uses the
 * platform two-line item, with the city name above the region from getRegion. One shared click
 * listener maps the tapped row back to its city and hands it to HotCityFragment.addCity.
 */
package com.live.wea.widget.channel.pages.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.wea.widget.channel.R;
import com.live.wea.widget.channel.dataweather.city.DataCity;

import easylib.pages.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities found by a name search, one row each with its name and region. A tap adds the city the
 * way the hot city grid does.
 */
public class SearchResultCityFragment extends BaseFragment {
    /**
     * The same list object is kept throughout; updateCityList changes its contents instead of
     * replacing it, so the adapter always reads the current results.
     */
    List<DataCity> dataCityList = new ArrayList<>();
    SearchResultAdapter searchResultAdapter = new SearchResultAdapter();
    RecyclerView searchResultRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.city_search_result_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout's root is itself the RecyclerView, so the view is cast directly.
        searchResultRv = (RecyclerView) view;
        searchResultRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultRv.setAdapter(searchResultAdapter);
    }

    public void updateCityList(List<DataCity> list) {
        dataCityList.clear();
        // A null list would throw here; an empty list shows no rows.
        dataCityList.addAll(list);
        searchResultAdapter.notifyDataSetChanged();
    }

    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getChildAdapterPosition gives the tapped row's adapter position, which indexes
            // dataCityList because the adapter's rows follow that list one to one.
            HotCityFragment.addCity(getActivity(), dataCityList.get(searchResultRv.getChildAdapterPosition(v)), true);
        }
    };

    /**
     * The search answer gives either a qualified name or admin1 and country parts.
     */
    static String getRegion(DataCity dataCity) {
        // Example: an empty qualified name with admin1 "Bavaria" and country "Germany" gives
        // "Bavaria, Germany"; with no admin1 it gives only "Germany".
        if (!TextUtils.isEmpty(dataCity.qualifiedName)) {
            return dataCity.qualifiedName;
        }
        if (TextUtils.isEmpty(dataCity.admin1Content)) {
            return dataCity.countryContent;
        }
        return dataCity.admin1Content + ", " + dataCity.countryContent;
    }

    class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            view.setOnClickListener(onItemClickListener);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DataCity dataCity = dataCityList.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(dataCity.name);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(getRegion(dataCity));
        }

        @Override
        public int getItemCount() {
            return dataCityList.size();
        }
    }
}
