// Stand-in for citypicker's ProvinceBean (com.lljjcoder): a picked province.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
