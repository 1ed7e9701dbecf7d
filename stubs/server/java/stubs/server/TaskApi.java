// Stand-in back end: memos (reservations, follow-ups, requests), messages, report analysis and questionnaire endpoints, with their pages.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.StandInServer.*;

class TaskApi {
    static final String[][] STATES = {{}, {"待受理", "已预约", "已完成", "已拒绝", "已取消"}, {"待执行", "待执行", "已执行"},
            {"待处理", "待处理", "已处理"}, {"待签约", "待签约", "已签约"}, {"待支付", "待领取", "解析中", "已解析", "已完成"}};

    static String stateName(int type, int state) {
        String[] names = STATES[Math.max(0, Math.min(type, 5))];
        return names.length == 0 ? "" : names[Math.max(0, Math.min(state, names.length - 1))];
    }

    /** A task as the memo list and the resident's task list show it. */
    static Map<String, Object> memo(StandInServer s, Req r, Map<String, Object> t) {
        Map<String, Object> p = s.person(s(t, "empi"));
        int type = i(t, "type"), state = i(t, "state");
        Map<String, Object> out = pick(t, "id", "objid", "empi", "reservetime", "title", "remark");
        out.putAll(pick(p, "cardno=id_card", "userphone=phone", "username=name"));
        out.put("userimgurl", r.img(p == null ? null : p.get("avatar")));
        out.put("endday", daysTo(s(t, "reservetime")));
        out.put("reservetype", i(t, "reservetype"));
        out.put("state", state);
        out.put("taskstype", type);
        Map<String, Object> report = type == 5 ? s.one("reports", "row_id", s(t, "objid")) : null;
        out.put("statename", report != null ? stateName(5, i(report, "task_status")) : stateName(type, state));
        out.put("linkurl", type == 2 ? r.base + "/ResidentApp/Health/FollowUp?id=" + s(t, "id") : "");
        return out;
    }

    static boolean dostate(Map<String, Object> t, int dostate) {
        boolean open = i(t, "state") <= 1, past = i(t, "type") == 1 && daysTo(s(t, "reservetime")) < 0;
        switch (i(t, "type") == 2 ? 0 : dostate) {
            case 1:
                return open && !past;
            case 2:
                return open && past;
            case 3:
                return !open;
            default:
                return true;
        }
    }

    static Map<String, Object> ownTask(StandInServer s, Req r, int type) {
        Map<String, Object> t = s.one("tasks", "id", r.get("id"));
        if (t == null || !s(t, "team_id").equals(r.team) || i(t, "type") != type) throw new Fail("预约不存在");
        return t;
    }

    static Map<String, Object> message(StandInServer s, Req r) {
        Map<String, Object> msg = s.one("messages", "id", r.get("id"));
        if (msg == null || !s(msg, "doctor_id").equals(r.docId())) throw new Fail("消息不存在或已删除");
        return msg;
    }

    static Map<String, Object> report(StandInServer s, Req r, String id) {
        Map<String, Object> rep = s.one("reports", "row_id", id);
        if (rep == null || !s(rep, "org_id").equals(r.org)) throw new Fail("报告解析任务不存在");
        return rep;
    }

    static void register(StandInServer s) {
        Map<String, H> a = s.api;
        a.put("DoctorApp/GetDoTasksList", r -> {
            int type = r.num("type", 1), dostate = r.num("dostate", 0);
            List<Object> rows = newestFirst(s.where("tasks", t -> s(t, "team_id").equals(r.team) && i(t, "type") == type && dostate(t, dostate)),
                    t -> s(t, "reservetime")).stream().map(t -> memo(s, r, t)).collect(Collectors.toList());
            return page(r, rows, "items");
        });
        a.put("DoctorApp/AcceptTasksAgendaReservate", r -> {
            Map<String, Object> t = ownTask(s, r, 1);
            if (i(t, "state") != 0) throw new Fail("该预约已处理，不能再接受");
            if (daysTo(s(t, "reservetime")) < 0) throw new Fail("预约时间已过，不能接受该预约");
            t.putAll(m("state", 1, "accepttime", now(), "statemark", r.get("remark"), "doctor_id", r.docId()));
            return null;
        });
        a.put("DoctorApp/CancelTasksAgendaReservate", r -> {
            Map<String, Object> t = ownTask(s, r, 1);
            String reason = r.need("remark", "理由不能为空");
            if (i(t, "state") > 1) throw new Fail("该预约已处理，不能再拒绝");
            t.putAll(m("state", 3, "canceltime", now(), "statemark", reason, "doctor_id", r.docId()));
            return null;
        });
        a.put("DoctorApp/GetTaskReservationItem", r -> {
            Map<String, Object> t = ownTask(s, r, 1);
            Map<String, Object> p = s.person(s(t, "empi")), d = s.one("doctors", "doctor_id", s(t, "doctor_id"));
            int state = i(t, "state");
            long days = daysTo(s(t, "reservetime"));
            Map<String, Object> res = pick(t, "id", "orderno", "address", "priceremark", "r_time=reservetime", "siteid",
                    "createtime=created", "accepttime", "canceltime", "remark", "statemark", "team_id");
            res.putAll(pick(p, "r_username=name", "r_empi=empi", "r_mobile=phone", "t_username=name", "t_empi=empi",
                    "t_mobile=phone", "t_idcard=id_card"));
            res.putAll(pick(d, "r_doctorname=name", "r_doctormobile=phone", "r_doctorid=doctor_id"));
            res.putAll(m("reservationtype", i(t, "reservetype"), "state", new int[]{2, 3, 4, 5, 6}[Math.min(state, 4)],
                    "price", d(t, "price"), "isff", i(t, "isff"), "t_age", age(s(p, "date_of_birth")),
                    "r_userimg", r.img(p == null ? null : p.get("avatar")), "doctorimg", r.img(d == null ? null : d.get("img_url")),
                    "endday", state > 1 ? stateName(1, state) : days >= 0 ? "距离就诊还有 " + days + " 天" : "已过期"));
            res.put("detailitems", s(t, "item_name").isEmpty() ? null : m("id", s(t, "id") + "-1", "reservation_id", s(t, "id"),
                    "r_empi", s(t, "empi"), "item_id", s(t, "item_id"), "item_name", s(t, "item_name"), "package_id", s(t, "package_id"),
                    "package_name", s(t, "package_name"), "price", d(t, "price"), "priceremark", s(t, "priceremark"),
                    "reservationtype", i(t, "reservetype"), "isff", i(t, "isff"), "createtime", s(t, "created")));
            return m("task_item", m("id", s(t, "id"), "taskstype", 1, "state", state, "statename", stateName(1, state),
                    "dostate", state > 1 ? 1 : 0), "reservate_item", res);
        });
        a.put("PublicAPI/DoctorAssessmentInfor", r -> {
            Map<String, Object> p = s.person(r.get("empi"));
            if (p == null) p = s.byIdCard(r.get("idcard"), "");
            if (p == null && !r.get("user_phone").isEmpty()) p = s.one("persons", "phone", r.get("user_phone"));
            if (p == null) return null;
            String empi = s(p, "empi");
            Map<String, Object> req = null;
            for (Map<String, Object> t : s.t("tasks")) if (i(t, "type") == 4 && s(t, "empi").equals(empi)) req = t;
            Map<String, Object> ag = s.agreement(empi, r.org);
            Map<String, Object> d = s.one("doctors", "doctor_id", ag != null ? s(ag, "doctor_id") : s(req, "doctor_id"));
            String teamId = ag != null ? s(ag, "team_id") : s(req, "team_id");
            List<String> packIds = ag != null ? list(ag, "packages").stream().map(x -> s(x, "package_id")).collect(Collectors.toList())
                    : ids(s(req, "servicepack_id"));
            Map<String, Object> out = pick(p, "person_name=name", "idcard_type=id_card_type", "idcard=id_card", "phone",
                    "im_account", "site_id=site");
            out.putAll(pick(req, "pid=id", "questionnaire", "doctor_assessment_infor", "sign_location"));
            out.putAll(pick(d, "doctor_phone=phone", "sign_doctor_name=name", "sign_doctor_id=doctor_id"));
            out.put("servicepack_id", String.join(",", packIds));
            out.put("servicepack", packIds.stream().map(k -> s(s.one("packages", "package_id", k), "package_name")).collect(Collectors.joining(",")));
            out.put("sign_time", ag != null ? s(ag, "sign_time") : s(req, "reservetime"));
            out.put("sign_org_name", s(s.one("orgs", "org_id", ag != null ? s(ag, "org_id") : r.org), "org_name"));
            out.put("sign_team_name", s(s.one("teams", "team_id", teamId), "team_name"));
            return out;
        });

        a.put("DoctorApp/GetReIndexPush", r -> {
            List<Object> items = new ArrayList<>();
            for (int type : new int[]{1, 4}) {
                List<Map<String, Object>> mine = newestFirst(s.where("messages", x -> s(x, "doctor_id").equals(r.docId())
                        && i(x, "sendtype") == type), x -> s(x, "sendtime"));
                items.add(m("sendtype", type, "title", mine.isEmpty() ? "" : s(mine.get(0), "title"),
                        "sendtime", mine.isEmpty() ? "" : s(mine.get(0), "sendtime"), "nums", mine.stream().filter(x -> i(x, "state") == 2).count()));
            }
            return m("items", items);
        });
        a.put("DoctorApp/GetPushListByType", r -> page(r, newestFirst(s.where("messages", x -> s(x, "doctor_id").equals(r.docId())
                && i(x, "sendtype") == r.num("sendtype", 1)), x -> s(x, "sendtime")).stream().map(x -> {
            Map<String, Object> row = pick(x, "id", "sendtime", "title", "intro");
            row.putAll(m("imgurl", r.img(x.get("imgurl")), "type", i(x, "type"), "state", i(x, "state")));
            return row;
        }).collect(Collectors.toList()), "items"));
        a.put("DoctorApp/GetPushListById", r -> {
            Map<String, Object> x = message(s, r);
            Map<String, Object> out = pick(x, "id", "title", "intro", "content", "sendtime", "sendtype", "type", "state", "keytype", "keyid");
            out.put("imgurl", r.img(x.get("imgurl")));
            out.put("linkurl", r.img(x.get("linkurl")));
            return out;
        });
        a.put("DoctorApp/ReadNotification", r -> {
            Map<String, Object> x = message(s, r);
            x.put("state", r.num("state", 0) == 4 ? 4 : Math.max(3, i(x, "state")));
            return null;
        });
        a.put("DoctorApp/DeleteNotification", r -> {
            s.t("messages").remove(message(s, r));
            return null;
        });
        a.put("PublicAPI/UpdateMessageStatus", r -> {
            if (!r.get("receiver_id").equals(r.docId())) throw new Fail("只能更新自己的消息");
            for (Map<String, Object> x : s.t("messages"))
                if (s(x, "doctor_id").equals(r.docId()) && i(x, "sendtype") == r.num("push_type", 0) && i(x, "state") == 2) x.put("state", 3);
            return null;
        });

        a.put("DoctorApp/AnalysisReminder", r -> {
            List<Object> waiting = s.where("reports", x -> s(x, "org_id").equals(r.orgOr("doctor_org_id"))
                    && s(x, "team_id").equals(r.teamOr("doctor_team_id")) && i(x, "task_status") == 1).stream()
                    .map(x -> m("name", s(s.person(s(x, "empi")), "name"), "row_id", s(x, "row_id"))).collect(Collectors.toList());
            return waiting.isEmpty() ? null : m("item", waiting);
        });
        a.put("DoctorApp/TaskParsingList", r -> page(r, newestFirst(s.where("reports", x -> s(x, "org_id").equals(r.orgOr("doctor_org_id"))
                && s(x, "team_id").equals(r.teamOr("doctor_team_id"))), x -> s(x, "create_time")).stream().map(x -> {
            Map<String, Object> p = s.person(s(x, "empi"));
            Map<String, Object> row = pick(x, "row_id", "empi", "task_price", "task_status", "doctor_id");
            row.putAll(m("name", s(p, "name"), "img_url", r.img(p == null ? null : p.get("avatar")), "own_site", s(p, "site"),
                    "report_type", i(x, "report_type")));
            return row;
        }).collect(Collectors.toList()), "ParsingList"));
        a.put("DoctorApp/TaskParsingDetailed", r -> {
            Map<String, Object> x = report(s, r, r.get("row_id"));
            Map<String, Object> d = pick(x, "row_id", "task_title", "task_content", "create_time", "task_price", "task_imgGuid=img",
                    "task_status", "doctor_id", "empi", "AnalyzeContent");
            d.put("own_site", s(s.person(s(x, "empi")), "site"));
            return m("TaskParsingDeta", d, "imgdata", r.imgs(x.get("img")).stream().map(u -> m("Img", u)).collect(Collectors.toList()));
        });
        a.put("DoctorApp/DoctorsTheTask", r -> {
            Map<String, Object> x = report(s, r, r.get("row_id"));
            if (i(x, "task_status") == 0) throw new Fail("该任务尚未支付，暂不能领取");
            if (i(x, "task_status") > 1) throw new Fail("任务已被领取");
            x.putAll(m("task_status", 2, "doctor_id", r.docId()));
            s.t("tasks").add(m("id", s.newId("T"), "type", 5, "team_id", r.team, "doctor_id", r.docId(), "empi", s(x, "empi"),
                    "title", s(x, "task_title"), "remark", s(x, "task_content"), "reservetime", now(), "state", 0,
                    "objid", s(x, "row_id"), "created", now()));
            return null;
        });
        a.put("DoctorApp/DoctorParsesTheTask", r -> {
            Map<String, Object> x = report(s, r, r.get("task_id"));
            if (i(x, "task_status") == 4) throw new Fail("该任务已关闭，不能再修改解析");
            if (i(x, "task_status") < 2) throw new Fail("请先领取该任务");
            if (!s(x, "doctor_id").equals(r.docId())) throw new Fail("该任务已被其他医生领取");
            x.putAll(m("AnalyzeContent", r.need("record_content", "请输入解析内容"), "task_status", 3, "analyze_time", now()));
            for (Map<String, Object> t : s.t("tasks")) if (i(t, "type") == 5 && s(t, "objid").equals(s(x, "row_id"))) t.put("state", 2);
            return null;
        });
        a.put("PublicAPI/QuerySiteQuestionnaire", r -> {
            String site = s(s.one("orgs", "org_id", r.org), "siteid");
            return page(r, s.where("questionnaires", q -> s(q, "siteid").equals(site)).stream()
                    .map(q -> pick(q, "pid", "name", "siteid", "answer_number")).collect(Collectors.toList()), "items");
        });
        pages(s);
    }

    static void pages(StandInServer s) {
        s.pages.put("/ResidentApp/Health/FollowUp", r -> {
            Map<String, Object> t = s.one("tasks", "id", r.get("id"));
            if (t == null || i(t, "type") != 2) return page("随访", "<p>随访计划不存在</p>");
            String who = esc(s(s.person(s(t, "empi")), "name")) + " · " + esc(s(t, "title")) + " · " + esc(s(t, "reservetime"));
            if (r.method.equals("POST")) {
                if (r.get("record").isEmpty()) return page("随访单", "<p>请填写随访记录</p>" + followUpForm(t));
                t.putAll(m("state", 2, "remark", r.get("record"), "done_time", now()));
                return page("随访记录", "<p>" + who + "</p><p>随访记录已保存：" + esc(s(t, "remark")) + "</p>");
            }
            if (i(t, "state") >= 2) return page("随访记录", "<p>" + who + "</p><p>" + esc(s(t, "remark")) + "</p><p>" + esc(s(t, "done_time")) + "</p>");
            return page("随访单", "<p>" + who + "</p>" + followUpForm(t));
        });
        s.pages.put("/ResidentApp/DoctorDynamics/index", r -> {
            Map<String, Object> d = s.one("dynamics", "id", r.get("id"));
            if (d == null) return page("健康动态", "<p>动态不存在</p>");
            StringBuilder b = new StringBuilder("<p>" + esc(s(s.one("doctors", "doctor_id", s(d, "doctor_id")), "name")) + " "
                    + esc(s(d, "created")) + "</p><p>" + esc(s(d, "dynamic_title")) + "</p>");
            for (String u : r.imgs(d.get("img"))) b.append("<img style=\"width:30%\" src=\"").append(esc(u)).append("\">");
            return page("健康动态", b.toString());
        });
        s.pages.put("/DoctorApp/HelpMessage/Index", r -> page("帮助", "<p>居民：在“居民”页查看已签约和潜在居民，点击居民进入详情。</p>"
                + "<p>签约：居民页右上角“签”进入实名认证，再选择团队、服务包并验证手机号完成签约。</p>"
                + "<p>待办：在“待办”页处理预约、随访、处方和报告解析。</p><p>消息：查看系统消息、医生叮嘱与居民会话。</p>"));
        s.pages.put("/ResidentApp/Health/QuestionnaireQuestion", r -> {
            Map<String, Object> q = s.one("questionnaires", "pid", r.get("themeid"));
            if (q == null) return page("问卷", "<p>问卷不存在</p>");
            if (r.method.equals("POST")) {
                s.t("answers").add(m("pid", s(q, "pid"), "idcard_im", r.get("idcard_im"), "answers", r.p.toString(), "time", now()));
                q.put("answer_number", String.valueOf(i(q, "answer_number") + 1));
                return page(s(q, "name"), "<p>问卷已提交，感谢您的填写</p>");
            }
            StringBuilder b = new StringBuilder("<form method=\"post\">");
            int n = 0;
            for (Map<String, Object> question : list(q, "questions")) {
                b.append("<p>").append(++n).append(". ").append(esc(s(question, "title"))).append("</p>");
                for (String o : ids(s(question, "options")))
                    b.append("<label><input type=\"radio\" name=\"q").append(n).append("\" value=\"").append(esc(o)).append("\">")
                            .append(esc(o)).append("</label> ");
            }
            return page(s(q, "name"), b.append("<p><button type=\"submit\">提交</button></p></form>").toString());
        });
    }

    static String followUpForm(Map<String, Object> t) {
        return "<form method=\"post\"><input type=\"hidden\" name=\"id\" value=\"" + esc(s(t, "id")) + "\">"
                + "<p>随访记录</p><textarea name=\"record\" rows=\"5\" style=\"width:100%\"></textarea><p><button type=\"submit\">提交随访单</button></p></form>";
    }
}
