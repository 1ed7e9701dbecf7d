// Stand-in for the NIM UIKit's TeamHelper: the contact-selection options for creating a team.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.ArrayList;

public class TeamHelper {

    public static ContactSelectActivity.Option getCreateContactSelectOption(ArrayList<String> memberAccounts, int teamCapacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "创建群组";
        option.maxSelectNum = teamCapacity;
        option.alreadySelectedAccounts = memberAccounts;
        return option;
    }
}
