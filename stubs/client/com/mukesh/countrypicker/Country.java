// Stand-in for the country picker library's Country (not served here): a name, a code and a flag
// drawable (a plain placeholder).
package com.mukesh.countrypicker;

public class Country {
    private final String code;
    private final String name;
    private final int flag;

    Country(String code, String name, int flag) {
        this.code = code;
        this.name = name;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }
}
