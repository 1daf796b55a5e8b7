/*
 * Recharge screen that lists packages in a three-column grid. The user picks one package and a
 * payment type, then starts a payment. setup checks for a logged-in user, shows their score, wires
 * the radio group and grid, and then fetches the packages. The data-source and delegate callbacks
 * read rechargePackages and keep selectCell and selectRechargePackage in step. commit_layout_check
 * sends a pay request and hands the server's reply to WeChat or Alipay through PayUtils.
 */
package com.seldefen.reader.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.recharge.cell.RechargeCenterCell;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.PayRequest;
import com.seldefen.reader.dto.PayResponse;
import com.seldefen.reader.dto.RechargePackage;
import com.seldefen.reader.http.PayAction;
import com.seldefen.reader.http.UserAction;
import com.seldefen.reader.utils.PayUtils;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeCenterActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;
    @BindView(R.id.sb_text_view)
    TextView sbTextView;

    /**
     * Cell currently highlighted. While it is null, the default highlight in the bind callback has
     * not yet been applied.
     */
    private RechargeCenterCell selectCell;
    /**
     * Package that commit sends. It stays null until a cell is preselected or tapped.
     */
    private RechargePackage selectRechargePackage;
    private List<RechargePackage> rechargePackages = new ArrayList<>();
    /**
     * Sent as the PayRequest type, and read again in the payment response to choose between wxPay
     * and alipay.
     */
    private Integer selectIndex = 1; //1微信 2支付宝

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    /**
     * With no logged-in user this returns before the grid and loadData are set up, so the list
     * stays empty.
     */
    private void setup() {
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null) {
            Toast("用户未登录");
            return;
        }
        shubiTextView.setText(userResponse.getUser().getScore() + "");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_weixin maps to 2.
                if (checkedId == R.id.radio_weixin) {
                    selectIndex = 1;
                } else {
                    selectIndex = 2;
                }
            }
        });
        recyclerView.init(this, this);
        // Three columns, matching the grid span below.
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // First reload runs with an empty list, before the network data arrives.
        recyclerView.reloadData();

        loadData();
    }

    /**
     * A null result leaves the current list unchanged. A non-null result replaces the whole list
     * and redraws the grid.
     */
    private void loadData() {
        UserAction.rechargePackage(null, new HttpResponseListHandler<RechargePackage>() {
            @Override
            public void onResponse(List<RechargePackage> res, int count, String msg) {
                if (res != null) {
                    rechargePackages.clear();
                    rechargePackages.addAll(res);
                    recyclerView.reloadData();
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView collectionView, int section) {
        return rechargePackages.size();
    }

    /**
     * A new cell is inflated here; the package is attached in the bind callback below.
     */
    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView collectionView, ViewGroup parent, XYIndexPath indexPath) {
        return RechargeCenterCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView collectionView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        RechargeCenterCell cell = (RechargeCenterCell) viewHolder;
        cell.setRechargePackage(rechargePackages.get(indexPath.row));
        // Default choice is made once: the first time row 2 (the third package) is bound, it is
        // checked and its coin count is shown. With packages A, B, C, D, C is preselected. With
        // fewer than three packages nothing is preselected until the user taps.
        if (selectCell == null) {
            if (indexPath.row == 2) {
                cell.setIsCheck(true);
                selectCell = cell;
                selectRechargePackage = rechargePackages.get(indexPath.row);
                sbTextView.setText(selectRechargePackage.getCoin()+"");
            }
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView collectionView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        // Clears the previous highlight before the tapped cell becomes the selection.
        if (selectCell != null) {
            selectCell.setIsCheck(false);
        }
        RechargeCenterCell cell = (RechargeCenterCell) viewHolder;
        cell.setIsCheck(true);
        selectCell = cell;
        selectRechargePackage = rechargePackages.get(indexPath.row);
        sbTextView.setText(selectRechargePackage.getCoin()+"");
    }

    /**
     * Checks run in order: login, pay type, package. Only then is the request built, the loading
     * HUD shown and payQimi called.
     */
    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("请先注册或登录APP");
            return;
        }
        if (selectIndex == -1) {
            Toast("请选择支付方式");
            return;
        }
        if (selectRechargePackage == null) {
            Toast("请选择套餐");
            return;
        }
        PayRequest payRequest = new PayRequest();
        payRequest.setId(selectRechargePackage.getId());
        payRequest.setType(selectIndex);
        payRequest.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
        HUDLoading();
        PayAction.payQimi(payRequest, new HttpResponseHandler<PayResponse>() {
            @Override
            public void onResponse(PayResponse res, String msg) {
                // HUD is dismissed before branching, so it closes on both success and failure.
                HUDDismiss();
                if (res != null) {
                    PayUtils payUtils = new PayUtils();
                    // selectIndex is read when the response arrives, not when the request was
                    // sent.
                    if (selectIndex == 1) {
                        // WeChat needs the data converted to a map. The Alipay branch passes the
                        // data unchanged and toasts the result message.
                        HashMap hashMap = DataVOUtils.mapValue(res.getData());
                        payUtils.wxPay(RechargeCenterActivity.this, res.getOrderId(), hashMap);
                    } else {
                        payUtils.alipay(RechargeCenterActivity.this, res.getOrderId(), res.getData(), new PayUtils.OnPayListener() {
                            @Override
                            public void onPay(boolean isSuccess, String payerTransGuid, String msg) {
                                Toast(msg);
                            }
                        });
                    }
                } else {
                    // A null response shows the server message instead.
                    Toast(msg);
                }
            }
        });
    }

}
