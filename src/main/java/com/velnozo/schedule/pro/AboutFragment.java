/*
 * Shows the about screen. It fills labels with the app version and author details, offsets and
 * tilts two touchable cards, and offers two actions: emailing feedback with device details, and
 * opening the store listing. ButterKnife binds the view fields in onCreateView and unbinds them in
 * onDestroyView, so the fields are only usable between those calls. onResume and onPause report
 * page start and end to the analytics agent under the class name.
 */
package com.velnozo.schedule.pro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.velnozo.schedule.pro.views.touch.CardTouchListener;

public class AboutFragment extends Fragment {

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.version)
    TextView version;
    @InjectView(R.id.email)
    TextView email;
    @InjectView(R.id.card)
    View card;
    @InjectView(R.id.card2)
    View card2;
    @InjectView(R.id.weibo)
    TextView weibo;

    /**
     * Builds a readable device name without repeating the manufacturer. The startsWith check is
     * case sensitive. For example, manufacturer "maker" with model "maker X1" gives "Maker X1",
     * while model "Z5" gives "Maker Z5".
     */
    public static String getDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter at the start of the string and after any whitespace, and copies
     * every other character unchanged. Non-letters do not clear the flag, so "ab 2cd" becomes "Ab
     * 2Cd". Null or empty input is returned as is.
     */
    private static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        char[] array = str.toCharArray();

        String retStr = "";
        boolean capitalizeNext = true;
        for (char c : array) {
            if (capitalizeNext && Character.isLetter(c)) {
                retStr += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            retStr += c;
        }

        return retStr;
    }

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    /**
     * Builds an email body of device name, app version name and SDK level, followed by a blank
     * line, and offers it through a mail chooser with a fixed recipient and a subject from
     * resources.
     */
    @OnClick(R.id.advice_btn)
    public void onAdviceClick() {
        String content = "";
        PackageInfo info = null;
        content += getDeviceInfo();
        content += "\n";
        try {
            info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        content += "AppVersion:" + info.versionName;
        content += "\n";
        content += "SystemVersion:" + Build.VERSION.SDK_INT;
        content += "\n";
        content += "\n";
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.advice_email_title));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // If starting the chooser throws ActivityNotFoundException, a toast is shown instead.
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getResources().getString(R.string.advice_no_mail_toast), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.about_layout, container, false);
        // Binds the annotated fields, which the setText and listener calls below depend on.
        ButterKnife.inject(this, view);
        PackageInfo info = null;
        try {
            info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version label is left unset if the package info lookup failed.
        if (info != null)
            version.setText(getResources().getString(R.string.about_author_version) + ":V" + info.versionName);
        name.setText(getResources().getString(R.string.about_author_name) + ":" + getResources().getString(2131165208));
        email.setText(getResources().getString(R.string.about_author_email) + ":contact@mail.example");
        weibo.setText(getResources().getString(R.string.about_author_weibo) + ":sampleuser");
        card.setOnTouchListener(new CardTouchListener());
        card2.setOnTouchListener(new CardTouchListener());
        // The first card is shifted up by the card_margin_right dimension. The second is shifted
        // down by it, moved 20 pixels left and rotated 15 degrees. Each card gets its own
        // CardTouchListener.
        int offset = getResources().getDimensionPixelSize(R.dimen.card_margin_right);
        card.setTranslationY(-offset);
        card2.setRotation(15);
        card2.setTranslationX(-20);
        card2.setTranslationY(offset);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so they no longer refer to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.like_btn)
    public void onEvaluationClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.evaluation_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.onPageStart(getClass().getName());
    }
}
