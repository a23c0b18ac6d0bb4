// Stand-in for TimePickerDialog's Type (com.jzxiang.pickerview): which wheels to show.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
