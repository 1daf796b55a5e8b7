package com.seldefen.reader.fragment.user;

import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.fragment.BaseFragment;
import com.hqf.app.common.model.message.MessageEvent;
import com.seldefen.reader.activity.user.UserLoginActivity;

/**
 * Base for the login screens. It holds the activity passed in at construction; one the system
 * recreated has none and uses the activity it is attached to.
 */
public class UserLoginFragment extends BaseFragment {

    private UserLoginActivity userLoginActivity;

    public UserLoginFragment(UserLoginActivity userLoginActivity) {
        this.userLoginActivity = userLoginActivity;
    }

    public UserLoginFragment() {
    }

    public UserLoginActivity getUserLoginActivity() {
        return userLoginActivity != null ? userLoginActivity : (UserLoginActivity) getActivity();
    }

    /**
     * Signals a finished login by posting a MessageEvent of type 1 on the shared bus. Subscribers
     * must match that type value.
     */
    public void finishUserLogin() {
        MessageEvent event = new MessageEvent();
        event.setType(1);
        EventBusCore.sharedCore().post(event);
    }

    @Override
    protected int setLayoutId() {
        return 0;
    }

}
