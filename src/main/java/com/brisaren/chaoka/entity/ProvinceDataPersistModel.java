/*
 * Bundles region lookup data into one Serializable object: a province list, a list of cities per
 * key, and a list of DistrictDataModel per key. Java serialization writes the whole object graph.
 * It fails with NotSerializableException if a stored map, list or DistrictDataModel is not
 * serializable.
 */
package com.brisaren.chaoka.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProvinceDataPersistModel implements Serializable {
    private Map<String, List<String>> cityMap;
    private List<String> provinceList;
    private Map<String, List<DistrictDataModel>> districtMap;

    public Map<String, List<String>> getCityMap() {
        return cityMap;
    }

    public void setCityMap(Map<String, List<String>> cityMap) {
        this.cityMap = cityMap;
    }

    public Map<String, List<DistrictDataModel>> getDistrictMap() {
        return districtMap;
    }

    public void setDistrictMap(Map<String, List<DistrictDataModel>> districtMap) {
        this.districtMap = districtMap;
    }

    public List<String> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<String> provinceList) {
        this.provinceList = provinceList;
    }

    /**
     * Prints only collection sizes, or null for an unset collection; a cityMap with 34 keys shows
     * as cityMap=34.
     */
    @Override
    public String toString() {
        return "ProvinceDataPersistModel{" +
                "cityMap=" + (cityMap != null ? cityMap.size() : null) +
                ", provinceList=" + (provinceList != null ? provinceList.size() : null) +
                ", districtMap=" + (districtMap != null ? districtMap.size() : null) +
                '}';
    }
}
