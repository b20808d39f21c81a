/*
 * Shows FragmentMyBinding's layout and only sets its text view to a fixed string in initTask.
 * getViewBinding inflates without attaching to the container and keeps the binding in a field,
 * which initTask reads; data loading, clicks and retries do nothing.
 */
package com.tortanix.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortanix.collection.base.BaseFragment;
import com.tortanix.collection.databinding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> {
        FragmentMyBinding binding;

        @Override
        public FragmentMyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
                binding = FragmentMyBinding.inflate(inflater, container, false);
                return binding;
        }

        @Override
        public void initTask() {
                binding.text.setText("哈哈哈哈");
        }

        @Override
        public void initData() {

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onRetry(View view) {

        }
}
