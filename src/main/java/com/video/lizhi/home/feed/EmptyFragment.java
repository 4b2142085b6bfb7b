/*
 * Blank fragment that adds nothing to BaseFragment.
 */
package com.video.lizhi.home.feed;

import com.nextjoy.library.base.BaseFragment;

public class EmptyFragment extends BaseFragment {

	public EmptyFragment(){

	}

}
