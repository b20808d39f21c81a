// Stand-in for the XXPermissions library (com.hjq.permissions, not served): a headless fragment on the
// requesting activity that asks the system for the missing permissions and hands the user's answer on.
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public final class PermissionFragment extends Fragment {
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> answer());
    private List<String> permissions;
    private OnPermissionCallback callback;

    static PermissionFragment of(List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system without its request: nobody waits for it.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        launcher.launch(XXPermissions.missing(requireContext(), permissions).toArray(new String[0]));
    }

    private void answer() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.report(requireActivity(), permissions, callback);
    }
}
