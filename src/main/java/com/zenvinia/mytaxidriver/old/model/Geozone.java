/*
 * Response model for a geozone lookup. Gson fills the nested GeozoneInfo using the JSON keys named
 * in the SerializedName annotations. GeozoneInfo carries the country, the time zone data, the
 * currency and the phone prefix. It also holds an array of SubGeozone entries, each with its own
 * id, name and vtag.
 */
package com.zenvinia.mytaxidriver.old.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.api.json.JsonResult;

public class Geozone extends JsonResult {
    @Expose
    @SerializedName("geozone_info")
    private GeozoneInfo geozoneInfo;

    public GeozoneInfo getGeozoneInfo() {
        return geozoneInfo;
    }

    public class GeozoneInfo {
        @Expose
        String country;

        @Expose
        String timezone;

        @Expose
        String abbreviation;

        /**
         * Boxed Long, like the boxed Integer ids, so a missing key leaves null rather than zero;
         * callers must null-check before unboxing.
         */
        @Expose
        @SerializedName("gmt_offset")
        Long gmtOffset;

        @Expose
        @SerializedName("local_datetime")
        String localDatetime;

        @Expose
        @SerializedName("zone_name")
        String zoneName;

        @Expose
        @SerializedName("geozone_id")
        Integer geozoneId;

        @Expose
        Currency currency;

        /**
         * Gson leaves this null when the sub_geozone key is absent, so getSubGeozones can return
         * null rather than an empty array.
         */
        @Expose
        @SerializedName("sub_geozone")
        private SubGeozone[] subGeozones;

        /**
         * Mapped from the phone_prefix key; the field and getter keep the spelling phonePerfix.
         */
        @SerializedName("phone_prefix")
        @Expose
        String phonePerfix;

        public String getCountry() {
            return country;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getPhonePerfix() {
            return phonePerfix;
        }

        public String getZoneName() {
            return zoneName;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public Long getGmtOffset() {
            return gmtOffset;
        }

        public String getLocalDatetime() {
            return localDatetime;
        }

        public Integer getGeozoneId() {
            return geozoneId;
        }

        public Currency getCurrency() {
            return currency;
        }

        public SubGeozone[] getSubGeozones() {
            return subGeozones;
        }

        public class SubGeozone {
            @Expose
            @SerializedName("geozone_id")
            Integer geozoneId;

            @Expose
            @SerializedName("geo_zone_name")
            String geozoneName;

            @Expose
            String vtag;

            String description;

            public Integer getGeozoneId() {
                return geozoneId;
            }

            public String getGeozoneName() {
                return geozoneName;
            }

            public String getVtag() {
                return vtag;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * There are no getters, so its package-private fields can be read only from within this
         * package.
         */
        public class Currency {
            @Expose
            @SerializedName("currency_code")
            String currencyCode;

            @Expose
            @SerializedName("currency_name")
            String currencyName;
        }
    }

}
