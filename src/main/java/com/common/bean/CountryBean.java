package com.common.bean;

import java.util.Objects;

/** A country filter entry (/movie/getCountries); equal when code and name are. */
public class CountryBean {
    public String code;
    public String name;

    @Override
    public boolean equals(Object o) {
        return o instanceof CountryBean && Objects.equals(code, ((CountryBean) o).code) && Objects.equals(name, ((CountryBean) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
