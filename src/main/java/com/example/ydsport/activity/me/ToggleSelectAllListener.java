/*
 * Select-all toggle for MeCheckProjectTActivity's groupList. The first item's selected state
 * decides the direction: if it is selected, every item is cleared, otherwise every item is
 * selected.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ToggleSelectAllListener implements View.OnClickListener {
    final MeCheckProjectTActivity activity;

    ToggleSelectAllListener(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A null or empty list is left alone, and the adapter is not refreshed.
        if (this.activity.groupList != null && this.activity.groupList.size() != 0) {
            // Example: states [true, false] become [false, false], while [false, true] become
            // [true, true].
            if (this.activity.groupList.get(0).isSelected()) {
                for (int i = 0; i < this.activity.groupList.size(); i++) {
                    this.activity.groupList.get(i).setSelected(false);
                }
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            for (int i = 0; i < this.activity.groupList.size(); i++) {
                this.activity.groupList.get(i).setSelected(true);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
