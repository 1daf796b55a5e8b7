/*
 * Hosts the app's three tab pages and its startup work. setup reads an optional book id, registers
 * for bus events, binds the views and builds the pages. It then shows the agreement dialog unless
 * the terms were accepted, opens a detail screen for the book id and logs in as a tourist when no
 * user is stored. Bus events later reload the pages, and the back key needs two presses within two
 * seconds to finish.
 */
package com.seldefen.reader.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.fengyue.reader.R;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.message.MessageEvent;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.view.AgreementDialog;
import com.hqf.app.common.view.HQFViewPager;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.adapter.MainFragmentPagerAdapter;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.fragment.mine.YDMineFragment;
import com.seldefen.reader.fragment.recommend.SentenceRecommendFragment;
import com.seldefen.reader.fragment.square.SquareFragment;
import com.seldefen.reader.http.UserAction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends SupportActivity {

    /**
     * Request code sent with the storage permission request.
     */
    public static final int PERMISSIONS_REQUEST = 1;

    @BindView(R.id.zb_main_bbl)
    BottomBarLayout mBottomBarLayout;

    @BindView(R.id.viewpager)
    HQFViewPager mViewPager;

    private MainFragmentPagerAdapter mMainFragmentPagerAdapter;
    private List<HQFTabbarFragment> mFragmentList;

    private YDMineFragment mineFragment;
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * Set only when the launch intent carries a non-empty "bookId" string extra.
     */
    private Integer bookId;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows it.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setup();
    }

    private void setup() {
        String idStr = getIntent().getStringExtra("bookId");
        if (idStr != null && idStr.length() > 0) {
            // The extra must be decimal integer text; Integer.valueOf throws NumberFormatException
            // otherwise.
            bookId = Integer.valueOf(idStr);
        }

        // Registered here and unregistered in onDestroy; onMessageEvent uses mFragmentList and
        // mineFragment, which initData sets just below.
        EventBusCore.sharedCore().register(this);

        // Binding must come after setContentView so that the pager and bottom bar exist for the
        // calls that follow.
        ButterKnife.bind(this);
        // With swiping off, pages change through the bottom bar and setCurrentItem.
        mViewPager.setPagingEnabled(false);
        initData();

        if (!HQFDataCore.sharedCore().getIsAgreeAgreement()) {
            final AgreementDialog agreementDialog = new AgreementDialog(MainActivity.this);
            agreementDialog.setOnClickListener(new AgreementDialog.OnClickListener() {
                @Override
                public void onCheck(boolean isNotShow) {
                    // Checking "do not show" saves false and closes the activity; otherwise the
                    // choice saves true, dismisses the dialog and only then asks for storage
                    // permission.
                    if(isNotShow) {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(false);
                        MainActivity.this.finish();
                    }else {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(true);
                        agreementDialog.dismiss();
                        checkPermission();
                    }
                }
            });
            agreementDialog.show();
        }
        // Index 1 is the sentence recommendation page, so the app opens on the middle tab.
        mViewPager.setCurrentItem(1);
        if (bookId != null && bookId > 0) {
            int showType = getIntent().getIntExtra("showType", 0);
            // showType defaults to 0, which opens BookInfoActivity; any other value opens
            // NovelInfoActivity.
            if (showType == 0) {
                Intent intent = new Intent(this, BookInfoActivity.class);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, NovelInfoActivity.class);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            }

        }

        // A tourist login runs only when no user response is stored; its result is ignored here.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            UserAction.touristLogin(HQFCore.sharedCore().getSpreadUserModel(), new HttpResponseHandler<UserResponse>() {
                @Override
                public void onResponse(UserResponse userInfo, String errmsg) {

                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusCore.sharedCore().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Types 1 and 2 reload every tab page, types 4 and 5 refresh only the mine page, and other
        // types are ignored.
        if (messageEvent.getType() == 1 || messageEvent.getType() == 2) {
            for (HQFTabbarFragment fragment: mFragmentList) {
                fragment.reload();
            }
        } else if (messageEvent.getType() == 4) {
            mineFragment.reloadUI();
        } else if (messageEvent.getType() == 5) {
            mineFragment.reloadUI();
        }

    }

    private void initData() {
        mFragmentList = new ArrayList<>();

        // The order of adding sets the page positions: 0 square, 1 sentence recommendation, 2
        // mine.
        SquareFragment squareFragment = new SquareFragment();
        mFragmentList.add(squareFragment);//广场

        SentenceRecommendFragment sentenceRecommendFragment = new SentenceRecommendFragment();
        mFragmentList.add(sentenceRecommendFragment);//短句
        mineFragment = new YDMineFragment();
        mFragmentList.add(mineFragment);//我的
        mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMainFragmentPagerAdapter);
        // A limit equal to the page count keeps the other pages retained while they are off
        // screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mBottomBarLayout.setViewPager(mViewPager);

        //底部导航栏监听事件
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {

            }
        });
    }

    private void checkPermission() {
        boolean granted;

        // Only WRITE_EXTERNAL_STORAGE is checked, and the request goes out only when it is not yet
        // granted.
        granted = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!granted) {
            ActivityCompat.requestPermissions(MainActivity.this, mPermissionList.toArray(new String[mPermissionList.size()]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed on both down and up, but only the first down event without
            // auto-repeat counts as a press, so holding the key does not exit.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Example: a press at time t shows the toast and sets exitTime to t; a press at t+1500 ms
        // is within 2000 and finishes; a press at t+2500 shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000)
        {
            Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
            toast.show();
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finish();
        }
    }

}
