// Stand-in for the country picker library (not served here): looks a country up by name in its
// own short list; an unknown name gives null.
package com.mukesh.countrypicker;

import android.content.Context;

public class CountryPicker {
    private static final Country[] COUNTRIES = {
            new Country("US", "United States", R.drawable.flag_us),
            new Country("VN", "Vietnam", R.drawable.flag_vn),
            new Country("BR", "Brazil", R.drawable.flag_br),
            new Country("DE", "Germany", R.drawable.flag_de),
            new Country("IN", "India", R.drawable.flag_in),
    };

    private CountryPicker() {
    }

    public Country getCountryByName(String name) {
        for (Country country : COUNTRIES) {
            if (country.getName().equalsIgnoreCase(name)) {
                return country;
            }
        }
        return null;
    }

    public static class Builder {
        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
