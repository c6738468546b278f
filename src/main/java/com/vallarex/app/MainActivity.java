/*
 * Hosts the app's single screen, where three tab fragments and per-channel video pages take turns
 * in the R.id.content container. onCreate wires each tab view to this activity. onClick picks the
 * fragment at the same index as the clicked tab, and openChannel builds a fresh channel page.
 * Every switch goes through show, which keeps the visible fragment in current so the next switch
 * knows what to hide or remove.
 */
package com.vallarex.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.vallarex.app.fragment.BaseFragment;
import com.vallarex.app.fragment.ChannelVideoFragment;
import com.vallarex.app.fragment.FeedbackFragment;
import com.vallarex.app.fragment.HelpFragment;
import com.vallarex.app.fragment.HomeFragment;
import com.vallarex.app.helper.VideoHelper;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.store.model.Channel;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Kept in the same order as tabs: tab i opens fragment i. The same instances live for the
     * activity's lifetime.
     */
    private final List<BaseFragment> fragments = Arrays.asList(new HomeFragment(), new FeedbackFragment(), new HelpFragment());
    /**
     * Visible fragment. It is null only before the first show, which is why show checks it.
     */
    private Fragment current;
    private final List<Integer> tabs = Arrays.asList(R.id.tab_home, R.id.tab_feedback, R.id.tab_help);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        VideoHelper.setFragments(fragments);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        // Nothing is visible yet, so show only adds the first fragment.
        show(fragments.get(0));
    }

    @Override
    public void onClick(View v) {
        // Only the tab views registered in onCreate reach here, so indexOf finds the id and gives
        // the matching fragment index.
        show(fragments.get(tabs.indexOf(v.getId())));
    }

    public void openChannel(Channel channel) {
        // A new page is built on every call. That is why show removes, rather than hides, a
        // ChannelVideoFragment when leaving it.
        ChannelVideoFragment fragment = new ChannelVideoFragment();
        fragment.setChannel(channel);
        fragment.setType(channel.getType());
        show(fragment);
    }

    /** 离开的页面只隐藏，频道视频页则移除 */
    private void show(Fragment fragment) {
        // Tab fragments are added once and then only hidden or shown, so they keep their state.
        // commitNow applies the change at once, so isAdded is already accurate on the next call.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current instanceof ChannelVideoFragment) {
            transaction.remove(current);
        } else if (null != current) {
            transaction.hide(current);
        }
        (fragment.isAdded() ? transaction.show(fragment) : transaction.add(R.id.content, fragment)).commitNow();
        current = fragment;
    }
}
