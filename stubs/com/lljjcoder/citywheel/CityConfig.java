// Stand-in for citypicker's CityConfig (com.lljjcoder): the settings of the picker dialog; the
// wheel look (text size, rows, padding, background) is left to the platform picker.
package com.lljjcoder.citywheel;

import android.content.Context;
import android.graphics.Color;

public class CityConfig {

    public enum CityInfoType {
        BASE
    }

    public enum WheelType {
        PRO_CITY
    }

    final Context context;
    final String title;
    final int titleBackgroundColor, titleTextColor, confirmTextColor, cancelTextColor;
    final boolean provinceCyclic, cityCyclic;

    private CityConfig(Builder b) {
        context = b.context;
        title = b.title;
        titleBackgroundColor = Color.parseColor(b.titleBackgroundColor);
        titleTextColor = Color.parseColor(b.titleTextColor);
        confirmTextColor = Color.parseColor(b.confirTextColor);
        cancelTextColor = Color.parseColor(b.cancelTextColor);
        provinceCyclic = b.provinceCyclic;
        cityCyclic = b.cityCyclic;
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private String titleBackgroundColor = "#E9E9E9", titleTextColor = "#585858";
        private String confirTextColor = "#0000FF", cancelTextColor = "#000000";
        private boolean provinceCyclic, cityCyclic;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        /**
         * From here to setCityWheelType each setter ignores its argument in this stub, while
         * citypicker's Builder stores it: district wrapping, text size, visible rows, background,
         * item padding, info type and wheel type.
         */
        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder setCityInfoType(CityInfoType type) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
