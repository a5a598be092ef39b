// Replacement for the CountryCodePicker library: a control showing the chosen country's calling code
// (India, +91, by default); a tap offers a small built-in list of countries, and a choice calls the
// OnCountryChangeListener.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CountryCodePicker extends RelativeLayout {
    private static final String[][] COUNTRIES = {
            {"India", "91"}, {"United States", "1"}, {"United Kingdom", "44"}, {"United Arab Emirates", "971"},
            {"Singapore", "65"}, {"Australia", "61"}, {"Nepal", "977"}, {"Sri Lanka", "94"}};
    private static final int DEFAULT_COUNTRY = 0;

    private final TextView label;
    private int selected = DEFAULT_COUNTRY;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    /**
     * The library reads its ccp_ attributes, such as the default country, from attrs; this stub
     * only passes attrs to RelativeLayout and always starts on the first entry.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER_VERTICAL);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        showSelected();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                choose();
            }
        });
    }

    public String getDefaultCountryCode() {
        return COUNTRIES[DEFAULT_COUNTRY][1];
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + COUNTRIES[selected][1];
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void choose() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i][0] + " (+" + COUNTRIES[i][1] + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != selected) {
                    selected = which;
                    showSelected();
                    if (listener != null) {
                        listener.onCountrySelected();
                    }
                }
            }
        }).show();
    }

    private void showSelected() {
        label.setText("+" + COUNTRIES[selected][1]);
    }

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }
}
