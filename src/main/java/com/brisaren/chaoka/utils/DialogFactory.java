/*
 * Builds a bottom-sheet area picker whose three lists cascade: province names come from
 * provinceData, a province name keys the city map, and a city name keys the district map of
 * name-and-code entries. selectProvince rebuilds the cities and calls selectCity(0), which
 * rebuilds the districts, so each change below a level resets to its first entry. The choice lives
 * in each ListView's checked position, which confirm reads. The caller sets the listener after
 * creating the dialog.
 */
package com.brisaren.chaoka.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.entity.DistrictDataModel;
import com.brisaren.chaoka.entity.ProvinceDataPersistModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's picker dialogs.
 */
public class DialogFactory {

    /**
     * The listener is attached afterwards through setOnSelectAreaListener; without one, confirm
     * only closes.
     */
    public static SelectAreaDialog createSelectAreaDialog(Activity activity, ProvinceDataPersistModel provinceData) {
        return new SelectAreaDialog(activity, provinceData);
    }

    /**
     * Bottom sheet with three lists: province, city, district. Picking a province fills the cities,
     * picking a city fills the districts; the first entry of each list starts selected. Confirm
     * reports the selection to the listener and closes.
     */
    public static class SelectAreaDialog extends Dialog {
        private ProvinceDataPersistModel provinceData;
        private OnSelectAreaListener onSelectAreaListener;
        private ListView provinceList;
        private ListView cityList;
        private ListView districtList;
        /**
         * The city and district lists are replaced on each selection, never cleared, so each
         * adapter keeps the list it was given.
         */
        private List<String> provinces = new ArrayList<>();
        private List<String> cities = new ArrayList<>();
        private List<DistrictDataModel> districts = new ArrayList<>();

        public SelectAreaDialog(Activity activity, ProvinceDataPersistModel provinceData) {
            super(activity, R.style.Translucent_NoTitle);
            this.provinceData = provinceData;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_area, null);
            // Full width, with height from content, for the bottom sheet.
            setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.showdialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Applies the edited attributes to the window.
            onWindowAttributesChanged(lp);
            setCanceledOnTouchOutside(true);

            provinceList = view.findViewById(R.id.area_province);
            cityList = view.findViewById(R.id.area_city);
            districtList = view.findViewById(R.id.area_district);
            view.findViewById(R.id.area_cancel).setOnClickListener(v -> dismiss());
            view.findViewById(R.id.area_confirm).setOnClickListener(v -> confirm());
            provinceList.setOnItemClickListener((parent, v, position, id) -> selectProvince(position));
            cityList.setOnItemClickListener((parent, v, position, id) -> selectCity(position));

            // Null data or a null province list leaves provinces empty; selectProvince(0) then
            // shows empty city and district lists.
            if (provinceData != null && provinceData.getProvinceList() != null) {
                provinces.addAll(provinceData.getProvinceList());
            }
            provinceList.setAdapter(new ArrayAdapter<>(activity, R.layout.item_select_area, provinces));
            // Fills the cascade for the first province.
            selectProvince(0);
        }

        public void setOnSelectAreaListener(OnSelectAreaListener onSelectAreaListener) {
            this.onSelectAreaListener = onSelectAreaListener;
        }

        private void selectProvince(int position) {
            cities = new ArrayList<>();
            // The size check covers the empty lists of a dialog with no data.
            if (position < provinces.size()) {
                provinceList.setItemChecked(position, true);
                // provinceData is not null here, since provinces has entries only when
                // provinceData was not null.
                if (provinceData.getCityMap() != null && provinceData.getCityMap().get(provinces.get(position)) != null) {
                    cities.addAll(provinceData.getCityMap().get(provinces.get(position)));
                }
            }
            cityList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_area, cities));
            // A new province starts at its first city.
            selectCity(0);
        }

        private void selectCity(int position) {
            districts = new ArrayList<>();
            if (position < cities.size()) {
                cityList.setItemChecked(position, true);
                if (provinceData.getDistrictMap() != null && provinceData.getDistrictMap().get(cities.get(position)) != null) {
                    districts.addAll(provinceData.getDistrictMap().get(cities.get(position)));
                }
            }
            // The adapter shows names; districts stays aligned with it by position so confirm can
            // read the code.
            List<String> names = new ArrayList<>();
            for (DistrictDataModel district : districts) {
                names.add(district.getName());
            }
            districtList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_select_area, names));
            // An empty district list gets no check, and confirm then only closes.
            if (!districts.isEmpty()) {
                districtList.setItemChecked(0, true);
            }
        }

        /**
         * Reports, in this order: the names shown to the user ("广东省 深圳市 南山区"), the codes
         * of province, city and district ("440000,440300,440305"), and the names run together
         * ("广东省深圳市南山区"). Nothing is reported while a list is empty.
         */
        private void confirm() {
            int p = provinceList.getCheckedItemPosition();
            int c = cityList.getCheckedItemPosition();
            int d = districtList.getCheckedItemPosition();
            // An empty or unchecked list closes the dialog without a callback.
            if (p < 0 || p >= provinces.size() || c < 0 || c >= cities.size() || d < 0 || d >= districts.size()) {
                dismiss();
                return;
            }
            String province = provinces.get(p);
            String city = cities.get(c);
            DistrictDataModel district = districts.get(d);
            String code = district.getCode();
            // The first two digits plus "0000" give the province code, the first four plus "00"
            // the city code; the district code needs at least four characters.
            String codes = code.substring(0, 2) + "0000," + code.substring(0, 4) + "00," + code;
            // Closed before the callback, so the listener sees the dialog gone.
            dismiss();
            if (onSelectAreaListener != null) {
                onSelectAreaListener.onSelect(province + " " + city + " " + district.getName(), codes,
                        province + city + district.getName());
            }
        }

        public interface OnSelectAreaListener {
            /**
             * The arguments are the spaced names, the comma-joined codes and the names run
             * together, in confirm's order.
             */
            void onSelect(String provinceCityDistrict, String extra, String liveAddrInfo);
        }
    }
}
