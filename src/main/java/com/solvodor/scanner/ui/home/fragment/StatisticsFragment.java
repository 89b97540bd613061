/*
 * Fragment that inflates the brand layout through BaseFragment and leaves both view and data setup
 * empty.
 */
package com.solvodor.scanner.ui.home.fragment;

import com.solvodor.scanner.R;
import com.solvodor.scanner.base.BaseFragment;

public class StatisticsFragment extends BaseFragment {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


}
