// Stand-in for the NIM UIKit's ContactSelectActivity: picks friends from the SDK's local data, at most Option.maxSelectNum,
// and returns their accounts under RESULT_DATA.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends AppCompatActivity {

    public static final String EXTRA_OPTION = "option";
    public static final String RESULT_DATA = "RESULT_DATA";

    public static class Option implements Serializable {
        public String title;
        public int maxSelectNum = Integer.MAX_VALUE;
        public ArrayList<String> alreadySelectedAccounts;
    }

    private final List<String> accounts = new ArrayList<>();
    private Option option;
    private ListView listView;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_contact_select_activity);
        option = (Option) getIntent().getSerializableExtra(EXTRA_OPTION);
        setTitle(option.title);

        // Friends are read once from local data and shown as a plain list, with no search box or
        // letter index as in the UIKit screen. Accounts in alreadySelectedAccounts are left out
        // entirely rather than shown as already selected.
        List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
        List<String> names = new ArrayList<>();
        if (friends != null) {
            for (String account : friends) {
                if (option.alreadySelectedAccounts == null || !option.alreadySelectedAccounts.contains(account)) {
                    accounts.add(account);
                    names.add(UserInfoHelper.getUserName(account));
                }
            }
        }
        listView = findViewById(R.id.nim_contact_select_list);
        listView.setEmptyView(findViewById(R.id.nim_contact_select_empty));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cap is kept after the fact: the list has already checked the tapped row, so
                // a count above maxSelectNum unchecks it again and shows a toast.
                if (listView.isItemChecked(position) && selected().size() > option.maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ContactSelectActivity.this, getString(R.string.nim_contact_select_max, option.maxSelectNum), Toast.LENGTH_SHORT).show();
                }
                updateConfirm();
            }
        });
        confirm = findViewById(R.id.nim_contact_select_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, selected()));
                finish();
            }
        });
        updateConfirm();
    }

    private ArrayList<String> selected() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < accounts.size(); i++) {
            if (checked.get(i)) {
                selected.add(accounts.get(i));
            }
        }
        return selected;
    }

    private void updateConfirm() {
        int count = selected().size();
        confirm.setEnabled(count > 0);
        confirm.setText(getString(R.string.nim_contact_select_confirm, count));
    }
}
