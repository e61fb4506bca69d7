// Stand-in for the country picker library (not served here): looks a country up by its English
// name among all the countries the JDK knows; a name that is no country gives null. Five countries
// have their own plain placeholder flag, every other one shares flag_other.
package com.mukesh.countrypicker;

import android.content.Context;

import java.util.Locale;

public class CountryPicker {
    private CountryPicker() {
    }

    public Country getCountryByName(String name) {
        for (String code : Locale.getISOCountries()) {
            String countryName = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            if (countryName.equalsIgnoreCase(name)) {
                return new Country(code, countryName, flagOf(code));
            }
        }
        return null;
    }

    private static int flagOf(String code) {
        switch (code) {
            case "US":
                return R.drawable.flag_us;
            case "VN":
                return R.drawable.flag_vn;
            case "BR":
                return R.drawable.flag_br;
            case "DE":
                return R.drawable.flag_de;
            case "IN":
                return R.drawable.flag_in;
            default:
                return R.drawable.flag_other;
        }
    }

    public static class Builder {
        public Builder with(Context context) {
            return this;
        }

        /**
         * Ignored here; the library calls this listener when a country is picked.
         */
        public Builder listener(OnCountryPickerListener listener) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
