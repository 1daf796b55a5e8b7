/*
 * Shows the signed-in user's name, score and collection count on a tab, and falls back to fixed
 * text and zeros when no user response is held. The userResponse field is the one piece of state
 * that the drawing code and the click handlers check. It is set when the fragment object is built
 * and replaced by reload or reloadUI just before updateUI redraws. For a held response, updateUI
 * starts an asynchronous user-info request, then draws counts from the core's cached user, and
 * draws them again from the server reply when it arrives. Clicks open recharge, notes, settings,
 * collection or login screens, and the last two depend on that field.
 */
package com.seldefen.reader.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.AppUtils;
import com.seldefen.reader.activity.home.BookCollectionActivity;
import com.seldefen.reader.activity.mine.ReadingNotesActivity;
import com.seldefen.reader.activity.mine.SettingActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.activity.user.UserLoginActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.http.UserAction;

public class MineFragment extends HQFTabbarFragment {

    @BindView(R.id.mine_top_title) TextView mineTopTitle;
    @BindView(R.id.shubi_textview) TextView shubiTextView;
    @BindView(R.id.shoucang_textview) TextView shoucangTextView;

    /**
     * Read once when the fragment object is constructed, so it can be stale until reload or
     * reloadUI replaces it; null means no logged-in user everywhere in this class.
     */
    UserResponse userResponse = HQFCore.sharedCore().getUserResponse();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_mine;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first draw uses whatever userResponse held at construction, not a fresh read.
        setup();
    }

    @Override
    public void reload(){
        // Same two steps as reloadUI: fetch the response from the data core, then redraw from it.
        userResponse = HQFDataCore.sharedCore().getUserResponse();
        updateUI();
    }

    public void reloadUI(){
        userResponse = HQFDataCore.sharedCore().getUserResponse();
        updateUI();
    }

    private void setup(){
        updateUI();
    }

    private void updateUI(){
        // A null response resets the title to fixed text and both counters to "0"; otherwise the
        // name is shown and the counts are drawn from two sources one after the other.
        if (userResponse == null){
            mineTopTitle.setText("小伙伴,点击我登录吧");
            shubiTextView.setText("0");
            shoucangTextView.setText("0");
        } else {
            mineTopTitle.setText(userResponse.getUser().getUsername());
            // Asynchronous: when its reply arrives with a user, it overwrites the counts set on
            // the next line.
            loadData();
            // Reads the user from HQFCore rather than from the userResponse field, so these counts
            // reflect whatever that core holds at this moment.
            updateUI(HQFCore.sharedCore().getUserResponse().getUser());
        }
    }

    private void updateUI(CartonnUser user){
        // A null user leaves the counters as they are; numbers become text by string
        // concatenation, e.g. a score of 12 shows as "12".
        if (null != user) {
            shubiTextView.setText(user.getScore() + "");
            shoucangTextView.setText(user.getCollectCount() + "");
        }
    }

    private void loadData() {
        UserAction.userInfo(new HttpResponseHandler<CartonnUser>() {
            @Override
            public void onResponse(CartonnUser data, String errmsg) {
                // A failed request (null data) keeps the counts already on screen; errmsg is not
                // used.
                if (null != data) {
                    updateUI(data);
                }
            }
        });
    }

    @OnClick(R.id.cell_layout_1)
    void layout_cell1_check(View view){
        System.out.println("cell1");
        // Each of the three cells opens its screen whether or not a user is logged in.
        pushActivity(RechargeCenterActivity.class);
    }

    @OnClick(R.id.cell_layout_2)
    void layout_cell2_check(View view){
        System.out.println("cell2");
        pushActivity(ReadingNotesActivity.class);
    }

    @OnClick(R.id.cell_layout_3)
    void layout_cell3_check(View view){
        System.out.println("cell3");
        pushActivity(SettingActivity.class);
    }

    /**
     * The header view also triggers mine_user_header_check, which opens the image chooser only
     * for a logged-in user.
     */
    @OnClick({R.id.mine_top_title, R.id.mine_user_header})
    void userLoginCheck(View view){
        if (null == userResponse) {
            pushActivity(UserLoginActivity.class);
        }
    }
    @OnClick(R.id.mine_user_header)
    void mine_user_header_check(View view){
        if (null != userResponse) {
            AppUtils.showChooseImage(getActivity());
        }
    }

    @OnClick(R.id.collection_layout)
    void collection_layout_check(){
        // Unlike the header, this layout has a single handler that picks between the login screen
        // and the collection screen.
        if (null == userResponse) {
            pushActivity(UserLoginActivity.class);
        } else {
            pushActivity(BookCollectionActivity.class);
        }
    }


}
