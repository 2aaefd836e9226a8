/*
 * Builds the home screen of a coin-reward app: a navigation drawer, a six-row list of earning
 * features, bottom buttons for rating, sharing, offers and redeeming, and a back-press exit
 * dialog. The coin balance lives in preferenc under "reward_coins"; the daily reward and the
 * delayed rating credit add to it, and total_coin shows it again on every resume. Most taps first
 * check ConnectivityReceiver.isConnected() and then either start another activity or build a
 * full-screen Dialog from the shared congretulation_dialog layout. The static adsClass is created
 * in onCreate and rebuilt by whichever handler finds it null.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The activity is its own listener for the drawer button, the bottom controls, the redeem cards
 * added at runtime and the drawer menu items, so onClick and onNavigationItemSelected dispatch on
 * view or item ids.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener ,
        NavigationView.OnNavigationItemSelectedListener{

    private static final String TAG = "MainActivity";

    private DrawerLayout drawer;
    private ImageView btnOpenDrawer;
    private NavigationView navigationView;
    View header_view;
    TextView user_name;
    /**
     * Key-value store read and written under the keys "reward_coins", "user_name", "Rate_Complete"
     * and "survey_complete"; it is created in onCreate, so onResume checks it for null first.
     */
    Preferenc preferenc;
    RecyclerView list;

    ImageView redeem_reward, share_app,offer;
    LinearLayout rate_app;
    FrameLayout inflate_view;
    TextView total_coin;

    /**
     * The three arrays run in parallel: index i of each gives the icon, title and subtitle of row
     * i. The click callback gets that same index and matches it against cases 0 to 5, so
     * reordering one array without the others and the switch sends a row to the wrong screen.
     */
    int[] DataImageList = {R.drawable.ic_spin_win, R.drawable.ic_daily_reward, R.drawable.ic_watch_video,
            R.drawable.ic_daily_task, R.drawable.ic_survey, R.drawable.ic_get_extra_coin};

    int[] DataTitleList = {R.string.spin_win, R.string.daily_reward, R.string.watch_video, R.string.daily_task,
            R.string.survey, R.string.get_extra_coins};

    int[] DataSubTitleList = {R.string.spin_win_sub, R.string.daily_reward_sub, R.string.watch_video_sub,
            R.string.daily_task_sub, R.string.survey_sub, R.string.get_extra_coins_sub};

    DataListAdapter adapter;

    /**
     * These are assigned only when Redeem_Reward inflates the redeem layout, and each one is
     * routed back to onClick.
     */
    CardView cardView,cardView1,cardView2,cardView3,cardView4,cardView5;

    /**
     * Static and shared by every handler here. When a handler finds it null, it builds a new
     * instance and starts loading ads, but it shows no ad on that tap.
     */
    public static AdsClass adsClass;

    /**
     * Holds the most recently built dialog. The dismiss listeners read this field when they are
     * clicked, not when they are created, so they close whichever dialog the field holds at that
     * moment.
     */
    Dialog dialog;

    String imageBanner;

    private Uri mVideoUri;

    private static final int RECORD_VIDEO = 2;

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read again on every resume, so coins added on other screens or by the
        // delayed rating credit appear when this screen comes back to the front.
        if (preferenc!=null)
        {
            total_coin.setText(String.valueOf(preferenc.getInt("reward_coins",0)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full-screen flags are set before super.onCreate and setContentView, so the layout is
        // first measured without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigationview);

        preferenc=new Preferenc(this);

        // A fresh instance replaces any earlier static one, and both full-screen ads start loading
        // here so a later tap can show one.
        adsClass=new AdsClass(this);
        adsClass.loadFacebookFullScreenAd();
        adsClass.loadGoogleFullScreenAd();

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // setMyFont comes from BaseActivity and is applied to the root content view right after
        // the layout is set, before any views are looked up.
        setMyFont(viewGroup);

        drawer = findViewById(R.id.drawer_layout);

        total_coin = findViewById(R.id.total_coin);
        inflate_view = findViewById(R.id.inflate_view);

        btnOpenDrawer = findViewById(R.id.open_drawer);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated at runtime, so user_name must be looked up inside header_view
        // rather than through the activity's findViewById.
        header_view = navigationView.inflateHeaderView(R.layout.nav_header_main);
        user_name=header_view.findViewById(R.id.user_name);

        // The splash ad appears only when the starting intent carries "splash_ad" set to true; any
        // other launch defaults to false and skips it. Auto interstitials are disabled before
        // showSplash is called.
        Boolean splash_ad= getIntent().getBooleanExtra("splash_ad",false);
        if(splash_ad)
        {

            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(R.string.app_name) )

                            .setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)
            );

        }

        user_name.setText(preferenc.getString("user_name"));

        // Restyles the drawer menu titles after the listener and header are in place.
        applyFontToMenuItem(navigationView.getMenu());

        list = findViewById(R.id.list);
        offer = findViewById(R.id.offer);
        rate_app = findViewById(R.id.rate_app);
        redeem_reward = findViewById(R.id.redeem_reward);
        share_app = findViewById(R.id.share_app);

        rate_app.setOnClickListener(this);
        redeem_reward.setOnClickListener(this);
        share_app.setOnClickListener(this);
        offer.setOnClickListener(this);

        list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DataListAdapter(this, DataImageList, DataTitleList, DataSubTitleList);
        list.setAdapter(adapter);
        // The callback receives the adapter position of the tapped row, which the switch below
        // maps onto the feature order of the data arrays.
        adapter.setItemClickListener(new SingleCallback<Integer>() {
            @Override
            public void onSingleCallback(Integer obj) {
                // When offline, a list tap only shows a toast, like the buttons in onClick.
                if (ConnectivityReceiver.isConnected())
                {
                    switch (obj)
                    {
                        case 0:
                            Intent spin_win=new Intent(MainActivity.this,Spin_And_Win.class);
                            startActivity(spin_win);
                            break;
                        case 1:
                            // Daily reward: an ad is shown only if adsClass already exists;
                            // otherwise it is rebuilt and loaded, and the dialog below still
                            // opens.
                            if(adsClass!=null)
                                adsClass.show_facebook_ad();
                            else {
                                adsClass=new AdsClass(MainActivity.this);
                                adsClass.loadGoogleFullScreenAd();
                                adsClass.loadFacebookFullScreenAd();
                            }
                            dialog = new Dialog(MainActivity.this, R.style.creativeDialogTheme);
                            dialog.setContentView(R.layout.congretulation_dialog);

                            final LinearLayout dialog_btn=dialog.findViewById(R.id.dialog_btn);
                            final ImageView dialog_image=dialog.findViewById(R.id.dialog_image);
                            final TextView dialog_title=dialog.findViewById(R.id.dialog_title);
                            final TextView reward_text=dialog.findViewById(R.id.reward_text);

                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                            dialog.setCancelable(true);

                            // CheckSameDay with the key "daily_attandance" picks the branch. When
                            // it returns true, no coins are added and the sorry message shows.
                            // Otherwise 30 is added to the stored balance, so 120 becomes 150,
                            // which is saved and shown at once.
                            if (CheckSameDay("daily_attandance"))
                            {
                                dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
                                reward_text.setText("You have already redeem today reward");
                                dialog_title.setText("Sorry");
                            }
                            else {

                                int coins = preferenc.getInt("reward_coins", 0);
                                coins = coins + 30;
                                preferenc.putInt("reward_coins", coins);
                                total_coin.setText(String.valueOf(coins));

                                dialog_image.setImageResource(R.drawable.ic_happy_emoji);
                                reward_text.setText("You are rewarded with 30 coins");
                                dialog_title.setText("Congretulations");
                            }

                            dialog_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                            break;
                        case 2:
                            Intent watch_video=new Intent(MainActivity.this,Watch_Video.class);
                            startActivity(watch_video);
                            break;
                        case 3:
                            Intent daily_task=new Intent(MainActivity.this,Daily_Task.class);
                            startActivity(daily_task);
                            break;
                        case 4:

                                // The survey opens only while "survey_complete" is not 1; its
                                // default of 0 means a fresh install can always enter it.
                                if(preferenc.getInt("survey_complete",0)!=1) {
                                    Intent survey = new Intent(MainActivity.this, Survey.class);
                                    startActivity(survey);
                                }
                                else {
                                    Toast.makeText(MainActivity.this, "You Alredy Take Part Of Survey", Toast.LENGTH_SHORT).show();
                                }
                            break;
                        case 5:
                            Intent get_extra_coins=new Intent(MainActivity.this,Get_Extra_Coins.class);
                            startActivity(get_extra_coins);
                            break;
                    }
                }
                else
                {
                    Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnOpenDrawer.setOnClickListener(this);

    }



    /**
     * Walks the top-level items of the menu and, for each one, replaces its title with a
     * SpannableString that carries a CustomTypefaceSpan built from the bundled font asset. The
     * Typeface is loaded again from assets on every pass of the loop.
     */
    private void applyFontToMenuItem(Menu menu) {

        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            Typeface font = Typeface.createFromAsset(this.getAssets(),
                    "fonts/SEGOEUI.TTF");
            SpannableString mNewTitle = new SpannableString(
                    menuItem.getTitle());
            CustomTypefaceSpan span = new CustomTypefaceSpan("", font);
            // The span runs from 0 to the full title length, so the whole label takes the custom
            // font.
            mNewTitle.setSpan(span, 0, mNewTitle.length(), 12);
            menuItem.setTitle(mNewTitle);
        }

    }

    @Override
    public void onClick(View v) {
        // One handler serves the drawer button, the four bottom controls and the six redeem cards
        // that Redeem_Reward adds later; when there is no connection, none of them act and only
        // the toast shows.
        if (ConnectivityReceiver.isConnected())
        {
            switch (v.getId()) {
                case R.id.open_drawer:
                    drawer.openDrawer(Gravity.START);
                    break;
                case R.id.rate_app:
                    // "Rate_Complete" is set to 1 by rateApp, so after one rating the same button
                    // shows the already-rated dialog instead of the offer.
                    if(preferenc.getInt("Rate_Complete",0)!=1)
                      display_dialog(false);
                    else
                        display_dialog(true);
                    break;
                case R.id.offer:
                    Offer_Screen();
                    break;
                case R.id.redeem_reward:
                    Redeem_Reward();
                    break;
                case R.id.share_app:

                    ShareApp();

                    break;
                // All six cards lead to the same dialog, whichever card is tapped.
                case R.id.card_view:
                    display_redeem_dialog();
                    break;
                case R.id.card_view1:
                    display_redeem_dialog();
                    break;
                case R.id.card_view2:
                    display_redeem_dialog();
                    break;
                case R.id.card_view3:
                    display_redeem_dialog();
                    break;
                case R.id.card_view4:
                    display_redeem_dialog();
                    break;
                case R.id.card_view5:
                    display_redeem_dialog();
                    break;
            }
        }
        else
        {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the redeem response dialog. It always shows the "not enough coins" message and never
     * reads the stored balance. Like the other handlers, it tries an ad first or rebuilds adsClass
     * if it is missing.
     */
    private void display_redeem_dialog()
    {
        if(adsClass!=null)
            adsClass.show_facebook_ad();
        else {
            adsClass=new AdsClass(MainActivity.this);
            adsClass.loadGoogleFullScreenAd();
            adsClass.loadFacebookFullScreenAd();
        }
        dialog = new Dialog(MainActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        LinearLayout dialog_btn=dialog.findViewById(R.id.dialog_btn);
        ImageView dialog_image=dialog.findViewById(R.id.dialog_image);
        TextView dialog_title=dialog.findViewById(R.id.dialog_title);
        TextView reward_text=dialog.findViewById(R.id.reward_text);

        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
        dialog_title.setText("Sorry");
        reward_text.setText("You have not enough coins");

        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Outside taps can close the dialog, as can the button, whose listener dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    /**
     * Tries an ad, then empties inflate_view, which removes the redeem layout Redeem_Reward may
     * have placed there.
     */
    private void Offer_Screen()
    {
        if(adsClass!=null)
            adsClass.show_facebook_ad();
        else {
            adsClass=new AdsClass(MainActivity.this);
            adsClass.loadGoogleFullScreenAd();
            adsClass.loadFacebookFullScreenAd();
        }
        inflate_view.removeAllViews();
    }



    /**
     * The flag picks the content: true shows the already-rated message with a plain dismiss
     * button; false shows the 500-coin offer, whose button starts the rating flow.
     */
    private void display_dialog(Boolean status)
    {
        dialog = new Dialog(MainActivity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);

        ImageView dialog_image=dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn=dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title=dialog.findViewById(R.id.dialog_title);
        TextView reward_text=dialog.findViewById(R.id.reward_text);

        if(status)
        {
           dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            dialog_title.setText("Sorry");
            reward_text.setText("You have already rated the app");

            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
        else {

            dialog_image.setImageResource(R.drawable.ic_happy_emoji);
            dialog_title.setText("Get 500 Coins");
            reward_text.setText("Rate US 5 star and get reward coins in your wallet..");

            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rateApp records "Rate_Complete" before opening the store, so the flag is set
                    // even if the store page fails to open or the user leaves without rating.
                    rateApp();

                    // Credit the rating reward after a short delay
                    Handler handler=new Handler();
                    // After 5000 ms the balance is read again and 500 is added, so a stored 150
                    // becomes 650. total_coin is not updated here; onResume shows the new value
                    // when the user returns from the store.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int coins = preferenc.getInt("reward_coins", 0);
                            coins = coins + 500;
                            preferenc.putInt("reward_coins", coins);
                        }
                    },5000);
                    // The dialog closes at once, so the delayed credit still runs after the dialog
                    // is gone.
                    dialog.dismiss();
                }
            });
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void rateApp() {
        preferenc.putInt("Rate_Complete",1);

            // The market: URI is tried first. If no app handles it, the ActivityNotFoundException
            // branch opens the same package page over http instead. The flags open the store as a
            // separate document that is not kept in the back stack.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

    }



    /**
     * Empties the container before inflating, so repeated taps never stack copies of the redeem
     * layout. The layout is inflated with no parent and attached only by addView, and each card is
     * wired to onClick, which opens display_redeem_dialog.
     */
    private void Redeem_Reward()
    {
        if(adsClass!=null)
            adsClass.show_facebook_ad();
        else {
            adsClass=new AdsClass(MainActivity.this);
            adsClass.loadGoogleFullScreenAd();
            adsClass.loadFacebookFullScreenAd();
        }
        inflate_view.removeAllViews();
        View redeem_view = LayoutInflater.from(this).inflate(R.layout.redeem_money, null);

        cardView=redeem_view.findViewById(R.id.card_view);
        cardView1=redeem_view.findViewById(R.id.card_view1);
        cardView2=redeem_view.findViewById(R.id.card_view2);
        cardView3=redeem_view.findViewById(R.id.card_view3);
        cardView4=redeem_view.findViewById(R.id.card_view4);
        cardView5=redeem_view.findViewById(R.id.card_view5);

        cardView.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);
        cardView5.setOnClickListener(this);

        inflate_view.addView(redeem_view);



    }


    /**
     * Tries an ad, or rebuilds adsClass if it is missing, then opens the referral screen.
     */
    private void ShareApp()
    {
        if(adsClass!=null)
            adsClass.show_facebook_ad();
        else {
            adsClass=new AdsClass(MainActivity.this);
            adsClass.loadGoogleFullScreenAd();
            adsClass.loadFacebookFullScreenAd();
        }

        Intent refer_friend=new Intent(MainActivity.this,Refer_friend.class);
        startActivity(refer_friend);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the exit button in the dialog calls finish.
        exitAppDialog();
    }

    private void exitAppDialog(){
        // This local final dialog shadows the field, so the exit dialog's buttons never touch
        // whatever the field holds.
        final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.exit_app_dialog);
        dialog.setCancelable(true);
        // A new LayoutParams replaces the window attributes: full width and only as tall as the
        // content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        // typeface is inherited from BaseActivity and applied to the title, the hint and both
        // buttons.
        txtTitle.setTypeface(typeface);
        TextView exithint1 = dialog.findViewById(R.id.exithint1);
        exithint1.setTypeface(typeface);

        LinearLayout layout=dialog.findViewById(R.id.ads_layout);
        // The native ad is loaded into ads_layout with 400 passed along. If adsClass is null, it
        // is rebuilt and only the full-screen ads load, so ads_layout stays empty for this dialog.
        if(adsClass!=null)
            adsClass.loadFacebookNativeAds(this,layout,400);
        else {
            adsClass=new AdsClass(MainActivity.this);
            adsClass.loadFacebookFullScreenAd();
            adsClass.loadGoogleFullScreenAd();
        }


        Button btnexitapp = dialog.findViewById(R.id.btnexitapp);
        btnexitapp.setTypeface(typeface);
        btnexitapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before dismiss, so the activity begins closing while the dialog
                // is still attached.
                finish();
                dialog.dismiss();
            }
        });
        Button btncancelexit = dialog.findViewById(R.id.btncancelexit);
        btncancelexit.setTypeface(typeface);
        btncancelexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Drawer items pass the same connectivity check as the buttons; when offline, only the
        // toast shows and the drawer stays open.
        if (ConnectivityReceiver.isConnected())
        {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    Offer_Screen();
                    drawer.closeDrawer(Gravity.START);
                    break;
                case R.id.nav_wallet:
                    Redeem_Reward();
                    drawer.closeDrawer(Gravity.START);
                    break;
                case R.id.nav_invite_earn:
                    ShareApp();
                    drawer.closeDrawer(Gravity.START);
                    break;
                case R.id.nav_rateapp:
                    // The same "Rate_Complete" check as the rate button, so both entry points
                    // agree on whether the offer is shown.
                    if(preferenc.getInt("Rate_Complete",0)!=1)
                        display_dialog(false);
                    else
                        display_dialog(true);
                    drawer.closeDrawer(Gravity.START);
                    break;
            }
        }
        else {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
        // Returning false means the tapped item is not shown as selected in the drawer.
        return false;
    }
}
