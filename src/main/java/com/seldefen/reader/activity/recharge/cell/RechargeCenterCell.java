/*
 * Grid cell for one recharge package. init inflates the layout, and the constructor sizes the
 * center block from the screen width. setRechargePackage stores a package and redraws price, label
 * and description. setIsCheck swaps the background to mark selection, and the activity calls it
 * when selection changes.
 */
package com.seldefen.reader.activity.recharge.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.app.HQFApplication;
import com.seldefen.reader.dto.RechargePackage;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ViewUtils;

import java.math.BigDecimal;

public class RechargeCenterCell extends XYRecyclerViewCell {

    public static RechargeCenterCell init(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recharge_center, parent, false);
        return new RechargeCenterCell(itemView);
    }

    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;
    @BindView(R.id.money_text_view)
    TextView moneyTextView;
    @BindView(R.id.desc_tv)
    TextView descTextView;
    @BindView(R.id.top_text_view)
    TextView topTextView;
    @BindView(R.id.dw_text_view)
    TextView dwTextView;

    private RechargePackage rechargePackage;
    private boolean isCheck = false;

    public RechargeCenterCell(View itemView) {
        super(itemView);
        setup();
    }

    /**
     * Checked cells use background bg2, unchecked cells bg1.
     */
    public void setIsCheck(boolean check) {
        isCheck = check;
        if (isCheck) {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg2));
        } else {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg1));
        }
    }

    private void setup() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
        // Height is one third of the screen width minus 40 dp, times 1.2. For a 1080 px screen
        // where 40 dp is 120 px: 960 / 3 = 320, and 320 * 1.2 = 384 px.
        layoutParams.height = (int) (((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40.0F)) / 3) * 1.2);
        centerLayout.setLayoutParams(layoutParams);
    }

    public void setRechargePackage(RechargePackage rechargePackage) {
        this.rechargePackage = rechargePackage;
        this.updateUI();
    }

    private void updateUI() {
        if (rechargePackage != null) {
            // Money is divided by 100 for display, so 600 shows as 6.0.
            BigDecimal money = BigDecimal.valueOf(rechargePackage.getMoney() / 100.0);
            moneyTextView.setText(money + "");
            Integer giveCoin = rechargePackage.getGiveCoin();

            // Cleared first so a reused cell never keeps the previous package's description.
            descTextView.setText("");
            // Type 1 is a coin package: it shows the coin count, the unit label and the bonus
            // coins. Other types hide the unit label, show a membership label and a free-reading
            // note.
            if (rechargePackage.getType() == 1) {
                dwTextView.setVisibility(View.VISIBLE);
                shubiTextView.setText(rechargePackage.getCoin() + "");
                descTextView.setText("赠送" + giveCoin + "书币");
            } else {
                dwTextView.setVisibility(View.GONE);
                if (rechargePackage.getType() == 2) {
                    shubiTextView.setText("包月会员");
                }
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("包月会员");
                }
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("季度会员");
                }
                if (rechargePackage.getType() == 4) {
                    shubiTextView.setText("半年会员");
                }
                if (rechargePackage.getType() == 5) {
                    shubiTextView.setText("包年会员");
                }
                if (rechargePackage.getType() == 6) {
                    shubiTextView.setText("天数会员");
                }
                descTextView.setText("全场书籍免费阅读");
            }
        }
    }

}
