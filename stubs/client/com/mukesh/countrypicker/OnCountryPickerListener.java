// Stand-in for the country picker library's selection callback (not served here).
package com.mukesh.countrypicker;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
