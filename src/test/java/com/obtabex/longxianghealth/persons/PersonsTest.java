/*
 * Robolectric tests that log in through StandIn, drive the Persons screens by clicking views,
 * typing and posting events, and check what they show against rows read straight from the StandIn
 * server tables. Each screen after the first is built from the intent the previous screen started,
 * so screens are reached in the order a user would reach them. Helpers walk the decor view tree to
 * find text, list rows, tag chips and recycler views, and waitUntil polls until asynchronous loads
 * have landed. The tag and indicator tests save changes to the E012 record on the server and then
 * read that record back.
 */
package com.obtabex.longxianghealth.persons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtabex.longxianghealth.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtabex.longxianghealth.StandIn;
import com.obtabex.longxianghealth.bean.MessageEvent;
import com.obtabex.longxianghealth.bean.PersonBean;
import com.obtabex.longxianghealth.ui.MainActivity;
import com.obtabex.longxianghealth.ui.person.PersonActivity;
import com.obtabex.longxianghealth.ui.person.PersonInfoActivity;
import com.zhy.view.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.obtabex.longxianghealth.StandIn.click;
import static com.obtabex.longxianghealth.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Persons tab: overview, lists by tag, search, resident detail, profile, tags, indicators and family,
 * against the back-end stand-in. A tall screen lets every row of a list be laid out (and its paging footer shown).
 * E012 (郑勇) is the resident whose tags and indicators these tests change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PersonsTest {

    @Test
    public void overviewCountsSignedResidentsReloadsOnEventAndOpensARow() throws Exception {
        MainActivity main = StandIn.logIn();
        waitUntil(() -> text(main).contains("郑勇"));
        TextView belongs = main.findViewById(R.id.person_tv_belongsNumber);
        // The label is the adapter's row count followed by 人, so 12 rows must read "12人"; waiting
        // for a known row first makes sure the list has loaded.
        assertEquals(adapter(main).getCount() + "人", belongs.getText().toString());
        for (PersonBean p : PersonsTest.<PersonBean>adapter(main).getAllData()) {
            // The bean's snigid is matched against agreement_id; only an isfirstcheck of "1" gives
            // orange, and any other value, including a missing one, gives the accent colour. row
            // throws if no agreement matches.
            boolean checked = "1".equals(row("agreements", "agreement_id", p.getSnigid()).get("isfirstcheck"));
            assertEquals(p.getName(), ContextCompat.getColor(main, checked ? R.color.colorTextOrange : R.color.colorAccent),
                    firstCheck(main, p.getName()).getCurrentTextColor());
        }
        // Clearing the label first means the wait below can only pass once the event has caused a
        // fresh load.
        belongs.setText("");
        EventBus.getDefault().post(new MessageEvent(4));
        waitUntil(() -> belongs.getText().length() > 0);
        // The click goes to the row view, the direct child of the RecyclerView, rather than to the
        // name's TextView inside it.
        click(row(find(main, "郑勇")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("E012", intent.getStringExtra("empi"));
    }

    @Test
    public void listsShowPotentialAndSignedResidentsFilteredByTag() throws Exception {
        MainActivity main = StandIn.logIn();
        waitUntil(() -> text(main).contains("郑勇"));
        click(main.findViewById(R.id.person_linear_intention));
        Activity potential = next(main);
        loadAll(potential);
        String shown = text(potential);
        assertTrue(shown, shown.contains("潜在居民") && !shown.contains("郑勇"));
        assertEquals(((TextView) main.findViewById(R.id.person_tv_intentionNumber)).getText(), adapter(potential).getCount() + "人");

        click(main.findViewById(R.id.person_linear_belongs));
        Activity signed = next(main);
        waitUntil(() -> text(signed).contains("吴芳"));
        // This resident lacks the tag and disappears, while the one with it stays, which proves a
        // filter rather than an empty reload.
        click(find(signed, "老年人"));
        waitUntil(() -> !text(signed).contains("吴芳"));
        assertTrue(text(signed).contains("郑勇"));
        click(find(signed, "老年人"));
        waitUntil(() -> text(signed).contains("吴芳"));
    }

    @Test
    public void searchFindsAResidentByNameAndOpensHim() throws Exception {
        Activity search = openSearch();
        enter(search, "郑勇");
        waitUntil(() -> text(search).contains("13900000012"));
        click(row(find(recycler(search.findViewById(R.id.easyRecyclerView)), "郑勇")));
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("E012", intent.getStringExtra("empi"));
        // The default passed is true, so the assertion holds only when the screen puts an explicit
        // false extra.
        assertFalse(intent.getBooleanExtra("isIntention", true));

        enter(search, "查无此人");
        waitUntil(() -> !text(search).contains("郑勇"));
    }

    @Test
    public void pagedSearchLoadsEveryPageAndStopsAtTheEnd() throws Exception {
        Activity search = openSearch();
        enter(search, "");
        loadAll(search);
        RecyclerArrayAdapter<PersonBean> rows = adapter(search);
        Set<String> empis = new HashSet<>();
        for (PersonBean p : rows.getAllData()) empis.add(p.getEmpi());
        assertTrue("rows " + rows.getCount(), rows.getCount() > 10);
        assertEquals(rows.getCount(), empis.size());
    }

    @Test
    public void detailShowsHeaderTagsSigningFamilyAndTasksWithCollapsibleSections() throws Exception {
        PersonActivity person = openPerson("E001");
        String shown = text(person);
        for (String s : new String[]{"张建国", "13900000001", "玉林北路12号", "老年人", "行动不便", "基础服务包 等", "本人或户主", "高血压随访"})
            assertTrue(s + " in " + shown, shown.contains(s));
        View family = person.findViewById(R.id.person_linear_familyMemberContent);
        click(person.findViewById(R.id.person_linear_familyMember));
        assertEquals(View.GONE, family.getVisibility());
        click(person.findViewById(R.id.person_linear_familyMember));
        assertEquals(View.VISIBLE, family.getVisibility());
    }

    @Test
    public void profileShowsTheFullRecord() throws Exception {
        PersonInfoActivity info = openInfo();
        String shown = text(info);
        // The ID number is expected in groups of 6, 8 and 4 digits separated by spaces.
        for (String s : new String[]{"郑勇", "510107 19600808 2213", "DA5101012", "玉林北路社区", "玉林北路44号", "老年人"})
            assertTrue(s + " in " + shown, shown.contains(s));
        // The live address is checked in its own view, not just anywhere on the screen.
        assertTrue(text(info.findViewById(R.id.personInfo_tv_userLiveAddress)).contains("玉林北路44号"));
    }

    @Test
    public void customTagsAreAddedRemovedAndSaved() throws Exception {
        PersonInfoActivity info = openInfo();
        click(info.findViewById(R.id.personInfo_btn_tagManager));
        Activity tags = next(info);
        waitUntil(() -> find(tags, "独居") != null);
        Dialog dialog = addTag(tags, "爱运动");
        assertFalse(dialog.isShowing());
        click(find(tags, "独居"));
        // chip climbs to the FlowLayout child, so the delete icon found belongs to this chip and
        // not to another.
        click(chip(find(tags, "独居")).findViewById(R.id.iv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView()).contains("确认要删除该标签吗？"));
        click(confirm.findViewById(R.id.dialog_select_submit));
        click(tags.findViewById(R.id.tagManager_btn_submit));
        waitUntil(tags::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1024, shadowOf(tags).getResultCode());
        // The server's labels list must hold exactly the added tag: the deleted one is gone and
        // nothing else was stored.
        assertEquals("[爱运动]", names(person("E012"), "labels"));

        // The tag screen was built on its own, so its result is handed back to the profile by
        // re-delivering the intent the profile started for a result.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1024, null);
        waitUntil(() -> find(info, "爱运动") != null);
        assertEquals(1024, shadowOf(info).getResultCode());
    }

    @Test
    public void tagDialogRefusesEmptyDuplicateAndSystemNames() throws Exception {
        PersonInfoActivity info = openInfo();
        click(info.findViewById(R.id.personInfo_btn_tagManager));
        Activity tags = next(info);
        waitUntil(() -> find(tags, "独居") != null);
        String[][] cases = {{"", "标签内容不能为空"}, {"老年人", "该标签为系统标签，不可添加为自定义标签"}, {"会下棋", null},
                {"会下棋", "该标签已存在"}};
        for (String[] c : cases) {
            // Without the reset, a toast left from an earlier case would make the null expectation
            // fail.
            ShadowToast.reset();
            Dialog dialog = addTag(tags, c[0]);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(c[1] != null, dialog.isShowing());
        }
        // Exactly one chip with the text shows that the refused duplicate was not added.
        assertEquals(1, count(text(tags), "会下棋"));
    }

    @Test
    public void indicatorsArePickedFromTheDictionaryAndSaved() throws Exception {
        PersonInfoActivity info = openInfo();
        click(info.findViewById(R.id.personInfo_btn_indicatorsManager));
        Activity manager = next(info);
        waitUntil(() -> find(manager, "血糖") != null);
        assertEquals(View.INVISIBLE, manager.findViewById(R.id.title_menu).getVisibility());
        View samples = manager.findViewById(R.id.tagManager_fluidLayout_samples);
        click(find(samples, "血糖"));
        click(find(samples, "血糖"));
        assertEquals("该标签已存在", ShadowToast.getTextOfLatestToast());
        click(manager.findViewById(R.id.tagManager_btn_submit));
        waitUntil(manager::isFinishing);
        assertEquals(1024, shadowOf(manager).getResultCode());
        assertTrue(names(person("E012"), "index_para"), names(person("E012"), "index_para").contains("血糖"));
    }

    @Test
    public void familyListSwitchesTheDetailToAMember() throws Exception {
        PersonActivity person = openPerson("E001");
        View member = null;
        for (View name : views(person.getWindow().getDecorView(), R.id.itemFamilyMember_tv_name, new ArrayList<>()))
            if (!((TextView) name).getText().toString().equals("张建国")) member = row(name);
        assertNotNull(member);
        String name = ((TextView) member.findViewById(R.id.itemFamilyMember_tv_name)).getText().toString();
        click(member.findViewById(R.id.itemFamilyMember_tv_look));
        waitUntil(() -> name.contentEquals(((TextView) person.findViewById(R.id.person_tv_userName)).getText()));
        click(person.findViewById(R.id.person_linear_user));
        assertEquals(row("persons", "name", name).get("empi"), shadowOf(person).getNextStartedActivity().getStringExtra("empi"));
    }

    // ---- helpers

    private static PersonActivity openPerson(String empi) throws Exception {
        // Logs in so a session exists, then builds the detail screen directly with the empi extra
        // instead of going through a list.
        StandIn.logIn();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class,
                new Intent().putExtra("empi", empi)).setup().get();
        // The button bar turning VISIBLE is taken as the sign that the detail has finished
        // loading.
        waitUntil(() -> person.findViewById(R.id.person_linear_btn).getVisibility() == View.VISIBLE);
        return person;
    }

    /** 郑勇's profile, reached from his detail. */
    private static PersonInfoActivity openInfo() throws Exception {
        PersonActivity person = openPerson("E012");
        click(person.findViewById(R.id.person_linear_user));
        PersonInfoActivity info = next(person);
        // The record number appearing shows that the profile request has come back.
        waitUntil(() -> text(info).contains("DA5101012"));
        return info;
    }

    private static Activity openSearch() throws Exception {
        MainActivity main = StandIn.logIn();
        click(main.findViewById(R.id.person_tv_search));
        return next(main);
    }

    /**
     * The screen is expected to search on an Enter key-down; the shadow is told which view has
     * focus, and no key-up is sent.
     */
    private static void enter(Activity search, String keyword) {
        EditText et = search.findViewById(R.id.person_et_search);
        et.setText(keyword);
        et.requestFocus();
        shadowOf(search).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @SuppressWarnings("unchecked")
    private static <T> RecyclerArrayAdapter<T> adapter(Activity a) {
        return (RecyclerArrayAdapter<T>) recycler(a.findViewById(R.id.easyRecyclerView)).getAdapter();
    }

    /**
     * Depth-first: returns the view itself if it is a RecyclerView, otherwise the first one found
     * among its children in order, or null when there is none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** Scrolls to the end of the list as a user does until its last page has come. */
    private static void loadAll(Activity a) throws Exception {
        RecyclerView rv = recycler(a.findViewById(R.id.easyRecyclerView));
        waitUntil(() -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return text(a).contains("没有更多了");
        });
    }

    /**
     * Opens the add dialog from the title menu, types the name and submits, returning the dialog
     * so the caller can see whether a refusal kept it open.
     */
    private static Dialog addTag(Activity tags, String name) {
        click(tags.findViewById(R.id.title_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_select_content)).setText(name);
        click(dialog.findViewById(R.id.dialog_select_submit));
        return dialog;
    }

    private static Map<String, Object> person(String empi) throws Exception {
        return row("persons", "empi", empi);
    }

    /**
     * Returns the first row of the table whose column equals the value; value.equals copes with a
     * missing column, and findFirst().get() throws when nothing matches.
     */
    private static Map<String, Object> row(String table, String key, String value) throws Exception {
        return StandIn.server().table(table).stream().filter(r -> value.equals(r.get(key))).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    private static String names(Map<String, Object> person, String key) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, Object> l : (List<Map<String, Object>>) person.get(key))
            out.append(out.length() > 1 ? "," : "").append(l.get("label_name"));
        return out.append("]").toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    private static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static String text(View v) {
        return StandIn.texts(v);
    }

    /**
     * split with limit -1 keeps trailing empty pieces, so the count is pieces minus one, for
     * example "x会下棋y会下棋" splits into 3 pieces and gives 2. The part is used as a regular
     * expression.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    private static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * A view that is not VISIBLE cuts off its whole subtree, the text must match exactly, and the
     * first match in depth-first order is returned.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Unlike find, this also collects views that are hidden, in pre-order, into the list it is
     * given.
     */
    private static List<View> views(View v, int id, List<View> into) {
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, into);
        return into;
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View chip(View v) {
        while (!(v.getParent() instanceof FlowLayout)) v = (View) v.getParent();
        return v;
    }

    private static TextView firstCheck(Activity a, String name) {
        // The first-check label of the row that shows the name.
        return row(find(a, name)).findViewById(R.id.item_hospitalDoctor_tv_firstCheck);
    }
}
