// Stand-in back end: session, doctor, team, card, dynamics, push records, feedback, uploads and version endpoints.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubs.server.StandInServer.*;

class SessionApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        Map<String, H> a = s.api;
        a.put("DoctorApp/GetDoctorJobOrg", r -> {
            Map<String, Object> doc = s.one("doctors", "phone", r.get("account"));
            if (doc == null) throw new Fail("该手机号未注册");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> job : list(doc, "jobs")) {
                Map<String, Object> org = s.one("orgs", "org_id", s(job, "org_id"));
                out.add(m("orgid", s(org, "org_id"), "orgbid", s(org, "org_bid"), "orgname", s(org, "org_name")));
            }
            return out;
        });
        a.put("DoctorApp/Login", r -> {
            Map<String, Object> doc = s.one("doctors", "phone", r.need("account", "请输入正确的手机号码"));
            if (doc == null) throw new Fail("该手机号未注册");
            if (!s(doc, "password").equals(r.get("pwd"))) throw new Fail("账号或密码错误");
            Map<String, Object> job = null;
            for (Map<String, Object> j : list(doc, "jobs")) if (s(j, "org_id").equals(r.get("orgid"))) job = j;
            if (job == null) throw new Fail("您不是该机构的医生，请重新选择机构");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.sessions.values().removeIf(v -> v[0].equals(s(doc, "doctor_id")));
            s.sessions.put(token, new String[]{s(doc, "doctor_id"), s(job, "org_id"), s(job, "team_id")});
            Map<String, Object> org = s.one("orgs", "org_id", s(job, "org_id"));
            Map<String, Object> u = pick(doc, "doctor_id", "name", "user_name", "phone", "im_account", "im_password");
            u.putAll(pick(org, "org_id", "org_bid", "org_name", "register_site=siteid"));
            u.put("team_id", s(job, "team_id"));
            u.put("img_url", r.img(doc.get("img_url")));
            u.put("token", token);
            return u;
        });
        a.put("PublicAPI/GetSitePersonalization", r -> {
            Map<String, Object> site = s.one("sites", "siteid", r.get("siteid"));
            List<Object> rows = new ArrayList<>();
            if (site != null) for (Map<String, Object> f : list(site, "features")) {
                List<Object> children = new ArrayList<>();
                for (String c : ids(s(f, "children"))) children.add(m("id", Integer.parseInt(c)));
                rows.add(m("id", i(f, "id"), "children", children));
            }
            return m("total", rows.size(), "rows", rows);
        });
        a.put("PublicAPI/GetTheSiteServerAddress", r -> m("server_url", r.base + "/api/V1/"));
        a.put("PublicAPI/GetAppVersion", r -> {
            Map<String, Object> v = pick(s.t("app").get(0), "versionCode", "versionName", "url", "note");
            v.put("url", r.img(v.get("url")));
            return v;
        });
        a.put("PublicAPI/SendSMS", r -> {
            String phone = r.get("phone");
            if (!isMobile(phone)) throw new Fail("请输入正确的手机号码");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone + "|" + r.get("sendtype"), new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
            System.out.println("[stand-in server] SMS code for " + phone + " (sendtype " + r.get("sendtype") + "): " + code);
            return null;
        });
        a.put("PublicAPI/VerifyCodeIsValid", r -> {
            String key = r.get("phone") + "|" + r.get("sendtype");
            String[] c = s.smsCodes.get(key);
            if (c == null || !c[0].equals(r.get("verif_code")) || Long.parseLong(c[1]) < System.currentTimeMillis())
                throw new Fail("验证码错误或已失效");
            s.smsCodes.remove(key);
            return null;
        });
        a.put("PublicAPI/UploadBase64File", s::upload);

        a.put("DoctorApp/DoctorsInfor", r -> {
            List<Map<String, Object>> dyn = s.where("dynamics", d -> s(d, "doctor_id").equals(r.docId()));
            List<Map<String, Object>> res = s.where("tasks", t -> i(t, "type") == 1 && s(t, "team_id").equals(r.team));
            long answered = res.stream().filter(t -> i(t, "state") != 0).count();
            long signed = s.t("agreements").stream().filter(x -> active(x) && s(x, "doctor_id").equals(r.docId())
                    && s(x, "org_id").equals(r.orgOr("org_id"))).count();
            Map<String, Object> out = pick(r.doc, "name", "phone");
            out.put("img_url", r.img(r.doc.get("img_url")));
            out.put("dynamic_title", dyn.isEmpty() ? "" : s(newestFirst(dyn, d -> s(d, "created")).get(0), "dynamic_title"));
            out.put("response_rate", res.isEmpty() ? "100" : String.valueOf(answered * 100 / res.size()));
            out.put("number_signing", String.valueOf(signed));
            return out;
        });
        a.put("DoctorApp/ModifyDoctorsInfo", r -> {
            String key = r.get("key"), value = r.get("value");
            if (!key.equals("img_url") && !key.equals("phone") && !key.equals("name")) throw new Fail("不支持修改该项信息");
            if (value.isEmpty()) throw new Fail("修改内容不能为空");
            if (key.equals("phone") && !isMobile(value)) throw new Fail("请输入正确的手机号码");
            if (key.equals("phone") && s.one("doctors", "phone", value) != null) throw new Fail("该手机号已被使用");
            r.doc.put(key, value);
            return null;
        });
        a.put("DoctorApp/UpdatePassword", r -> {
            if (!s(r.doc, "password").equals(r.get("oldpwd"))) throw new Fail("原密码错误");
            String pwd = r.need("newpwd", "请输入新密码");
            if (pwd.length() < 6) throw new Fail("新密码不能少于6位");
            r.doc.put("password", pwd);
            s.sessions.values().removeIf(v -> v[0].equals(r.docId()));
            return null;
        });
        a.put("PublicAPI/MyCard", r -> {
            boolean resident = r.get("type").equals("1");
            if (resident) {
                Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
                return m("member_relation", r.img(p.get("avatar")), "member_name", s(p, "name"), "member_sex",
                        s(p, "gender"), "address", s.liveAddress(p), "qr_code",
                        r.base + "/qr?text=" + enc(GSON.toJson(m("type", "1", "id", s(p, "empi")))));
            }
            Map<String, Object> d = r.get("empi").isEmpty() ? r.doc : s.need("doctors", "doctor_id", r.get("empi"), "医生不存在");
            Map<String, Object> org = s.one("orgs", "org_id", r.org);
            return m("member_relation", r.img(d.get("img_url")), "member_name", s(d, "name"), "member_sex", s(d, "gender"),
                    "address", s(org, "org_name"), "qr_code",
                    r.base + "/qr?text=" + enc(GSON.toJson(m("type", "2", "id", s(d, "doctor_id")))));
        });
        a.put("PublicAPI/GetDoctorTeamItems", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : s.where("teams", t -> s(t, "org_id").equals(r.orgOr("org_id"))))
                out.add(pick(t, "team_id", "team_name", "team_intr"));
            return m("team_items", out);
        });
        a.put("PublicAPI/TeamIntroduction", r -> {
            Map<String, Object> team = s.need("teams", "team_id", r.teamOr("team_id"), "团队不存在");
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> d : s.t("doctors"))
                for (Map<String, Object> j : list(d, "jobs"))
                    if (s(j, "team_id").equals(s(team, "team_id"))) {
                        long n = s.t("agreements").stream().filter(x -> active(x) && s(x, "doctor_id").equals(s(d, "doctor_id"))
                                && s(x, "team_id").equals(s(team, "team_id"))).count();
                        Map<String, Object> mem = pick(d, "doctor_id", "doctor_name=name", "member_introduction");
                        mem.put("team_id", s(team, "team_id"));
                        mem.put("img", r.img(d.get("img_url")));
                        mem.put("number_contractors", String.valueOf(n));
                        members.add(mem);
                    }
            return m("TeamIntrInfo", pick(team, "team_name", "jurisdiction", "team_intr"), "teammember", members);
        });
        a.put("ResidentApp/Feedback", r -> {
            String content = r.any("content", "feedback");
            if (content.isEmpty()) throw new Fail("请输入反馈内容");
            s.t("feedback").add(m("doctor_id", r.docId(), "phone", r.get("phone"), "content", content, "time", now()));
            return null;
        });

        a.put("DoctorApp/SelectDynamic", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : newestFirst(s.where("dynamics", d -> s(d, "doctor_id").equals(r.docId())), d -> s(d, "created")))
                rows.add(m("id", s(d, "id"), "years", s(d, "created").substring(0, 4), "month",
                        s(d, "created").substring(5, 7) + "月" + s(d, "created").substring(8, 10) + "日",
                        "dynamic_title", s(d, "dynamic_title")));
            return page(r, rows, "DoctorDynamic");
        });
        a.put("DoctorApp/WriteSignature", r -> {
            String text = r.any("dynamic_title", "content");
            if (text.isEmpty()) throw new Fail("请输入动态内容");
            if (text.length() > 60) throw new Fail("动态内容不能超过60字");
            s.t("dynamics").add(m("id", s.newId("DY"), "doctor_id", r.docId(), "dynamic_title", text,
                    "img", r.any("img", "guid", "uuid"), "created", now()));
            return null;
        });
        a.put("DoctorApp/PushList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.where("pushes", p -> s(p, "doctor_id").equals(r.docId())), p -> s(p, "create_time"))) {
                List<Object> heads = new ArrayList<>();
                for (Map<String, Object> rec : list(p, "recipients")) heads.add(recipient(s, r, rec));
                rows.add(m("id", s(p, "row_id"), "title", s(p, "title"), "create_time", s(p, "create_time"),
                        "message_intro", s(p, "message_intro"), "details", heads));
            }
            return page(r, rows, "item");
        });
        a.put("DoctorApp/PushListDetails", r -> {
            Map<String, Object> p = s.need("pushes", "row_id", r.get("row_id"), "推送记录不存在");
            if (!s(p, "doctor_id").equals(r.docId())) throw new Fail("推送记录不存在");
            List<Object> imgs = new ArrayList<>(), people = new ArrayList<>();
            for (String u : r.imgs(p.get("img"))) imgs.add(m("Img", u));
            for (Map<String, Object> rec : list(p, "recipients")) {
                Map<String, Object> row = recipient(s, r, rec);
                row.putAll(pick(rec, "message_status", "reason_failure", "number_transmi"));
                row.put("pushid", s(p, "row_id"));
                people.add(row);
            }
            Map<String, Object> d = pick(p, "id=row_id", "title", "message_intro", "create_time", "push_content", "expiration");
            d.put("imgstr", String.join(",", r.imgs(p.get("img"))));
            d.put("imgdata", imgs);
            d.put("item", people);
            return m("PushListDoctors", d);
        });
    }

    static Map<String, Object> recipient(StandInServer s, Req r, Map<String, Object> rec) {
        Map<String, Object> p = s.person(s(rec, "empi"));
        return m("empi", s(rec, "empi"), "name", s(p, "name"), "img", r.img(p == null ? null : p.get("avatar")));
    }
}
