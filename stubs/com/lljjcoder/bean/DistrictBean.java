// Stand-in for citypicker's DistrictBean (com.lljjcoder); the province/city wheel has no district,
// so none is ever made.
package com.lljjcoder.bean;

public class DistrictBean {
}
