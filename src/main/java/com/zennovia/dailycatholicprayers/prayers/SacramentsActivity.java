/*
 * Shows one category of prayers: a toolbar with an up button, a banner ad, a header image, a
 * spinner of prayer titles and a text view for the chosen prayer's text. Choosing a title stores
 * it in item, then selected() compares it against the title string resources and shows the text
 * resource that pairs with the first match. An interstitial ad loads in the background while the
 * screen is in use, and leaving by back or up shows it if loading has finished.
 */
package com.zennovia.dailycatholicprayers.prayers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zennovia.dailycatholicprayers.R;

public class SacramentsActivity extends AppCompatActivity {

    /**
     * Title of the last spinner choice; it stays null until the first selection, so selected()
     * must only run from the selection listener.
     */
    String item;
    private static final String TAG = "FragmentActivity";
    /**
     * Written only by the load callbacks; it stays null until a load succeeds and is set back to
     * null when a load fails, which is why onBackPressed checks it.
     */
    private InterstitialAd mInterstitialAd;

    private TextView textView;

    /**
     * Feeds the spinner adapter in this order, so the first entry is the one selected when the
     * screen opens.
     */
    String[] prayers = new String[]{
            "A Prayer Before Mass",
            "Adoro te Devote",
            "Prayer to the Most Blessed Sacrament",
            "An Act of Spiritual Communion",
            "Prayer for Those in Purgatory",
            "Priestly Prayer",
            "Prayer to Jesus Christ",
            "Prayer for Advent",
            "Kids Prayer for Advent",
            "Prayer for a Fruitful Lent"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() returns a bar only after setSupportActionBar above, so these calls
        // must come after it.
        getSupportActionBar().setTitle(R.string.sacraments_liturgy_prayers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Loading is asynchronous and reuses the banner's request; the result arrives later
        // through the callback, not as a return value.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.sacraments_liturgy_prayers_i);

        Spinner spinner = findViewById(R.id.spinner);

        textView = findViewById(R.id.textView);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.
                simple_list_item_1, prayers);

        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        spinner.setAdapter(adapter);

        // Spinner reports the initial selection at position 0 after the adapter is set, so the
        // first prayer's text appears without any tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter only contains the Strings from prayers.
                item = (String) parent.getItemAtPosition(position);

                selected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks the title resources in order, 1 to 10, and stops at the first that equals item; for
     * example, if item equals the string of sacraments_liturgy_prayers_3, the text view gets
     * sacraments_liturgy_prayers_3_t. If none match, the text view keeps whatever it showed
     * before.
     */
    private void selected() {
        if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_1))) {
            textView.setText(R.string.sacraments_liturgy_prayers_1_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_2))) {
            textView.setText(R.string.sacraments_liturgy_prayers_2_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_3))) {
            textView.setText(R.string.sacraments_liturgy_prayers_3_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_4))) {
            textView.setText(R.string.sacraments_liturgy_prayers_4_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_5))) {
            textView.setText(R.string.sacraments_liturgy_prayers_5_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_6))) {
            textView.setText(R.string.sacraments_liturgy_prayers_6_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_7))) {
            textView.setText(R.string.sacraments_liturgy_prayers_7_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_8))) {
            textView.setText(R.string.sacraments_liturgy_prayers_8_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_9))) {
            textView.setText(R.string.sacraments_liturgy_prayers_9_t);
        } else if (item.equals(getResources().getString(R.string.sacraments_liturgy_prayers_10))) {
            textView.setText(R.string.sacraments_liturgy_prayers_10_t);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity first; the interstitial is then shown on top while the activity
        // closes.
        super.onBackPressed();

        if (mInterstitialAd != null) {
            mInterstitialAd.show(SacramentsActivity.this);
        } else {
            Log.d("TAG", "The ad failed to show.");
        }
    }

    /**
     * Routes the toolbar's up arrow through onBackPressed so both ways out share the ad logic;
     * returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }
}
