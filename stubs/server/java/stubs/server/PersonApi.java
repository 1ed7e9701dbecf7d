// Stand-in back end: residents, tags, indicators, families, divisions, signing, referral and push endpoints, with their pages.
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.StandInServer.*;

class PersonApi {
    static final List<String> RELATIONS = Arrays.asList("0", "本人或户主", "1", "配偶", "2", "子", "22", "女婿", "3", "女",
            "32", "儿媳", "4", "孙子、孙女或外孙子、外孙女", "5", "父母", "6", "祖父母或外祖父母", "7", "兄、弟、姊、妹", "8", "其他");
    private final StandInServer s;

    private PersonApi(StandInServer s) {
        this.s = s;
    }

    static String relationName(String code) {
        int k = RELATIONS.indexOf(code);
        return k >= 0 && k % 2 == 0 ? RELATIONS.get(k + 1) : "";
    }

    // ---- residents as the lists show them

    Map<String, Object> listRow(Req r, Map<String, Object> p) {
        Map<String, Object> a = s.agreement(s(p, "empi"), r.orgOr("org_id"));
        Map<String, Object> row = pick(p, "empi", "name", "sex=gender", "phone", "idcard=id_card", "idtype=id_card_type");
        if (s(row, "sex").isEmpty()) row.put("sex", "0");
        row.put("age", age(s(p, "date_of_birth")));
        row.put("imgurl", r.img(p.get("avatar")));
        row.put("person_live_address", s.liveAddress(p));
        row.put("snigid", s(a, "agreement_id"));
        row.put("signtime", s(a, "start"));
        row.put("isfirstcheck", a == null ? "" : s(a, "isfirstcheck"));
        row.put("signstate", a == null ? "0" : s(a, "team_id").equals(r.teamOr("team_id")) ? "1" : "2");
        return row;
    }

    boolean signedInTeam(Req r, Map<String, Object> p) {
        Map<String, Object> a = s.agreement(s(p, "empi"), r.orgOr("org_id"));
        return a != null && s(a, "team_id").equals(r.teamOr("team_id"));
    }

    boolean potential(Req r, Map<String, Object> p) {
        return s(p, "site").equals(s(s.one("orgs", "org_id", r.orgOr("org_id")), "siteid")) && s.agreement(s(p, "empi"), r.orgOr("org_id")) == null;
    }

    boolean matches(Req r, Map<String, Object> p) {
        String k = r.get("keyword"), label = r.get("label_id");
        if (!k.isEmpty() && !(s(p, "name").contains(k) || s(p, "id_card").contains(k.toUpperCase()) || s(p, "phone").contains(k)))
            return false;
        return label.isEmpty() || labelsOf(r, p).stream().anyMatch(l -> s(l, "label_id").equals(label));
    }

    Map<String, Object> residents(Req r, Predicate<Map<String, Object>> scope) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : s.t("persons")) if (scope.test(p) && matches(r, p)) rows.add(listRow(r, p));
        return page(r, newestFirst(rows, x -> s(x, "signtime")), "items");
    }

    /** System labels (type 0) that the person's data meets, then the custom labels given to him (type 1). */
    List<Map<String, Object>> labelsOf(Req r, Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> a = s.agreement(s(p, "empi"), r.orgOr("org_id"));
        String age = age(s(p, "date_of_birth"));
        int years = age.isEmpty() ? -1 : Integer.parseInt(age);
        for (Map<String, Object> l : s.t("labels")) {
            String rule = s(l, "rule");
            boolean hit = rule.equals("old") ? years >= 65 : rule.equals("child") ? years >= 0 && years <= 6
                    : rule.startsWith("crowd:") && a != null && ids(s(a, "crowds")).contains(rule.substring(6));
            if (s(l, "type").equals("0") && hit)
                out.add(m("label_id", s(l, "label_id"), "label_name", s(l, "tag_name"), "label_type", 0, "label_row_id", ""));
        }
        for (Map<String, Object> l : list(p, "labels")) {
            Map<String, Object> c = pick(l, "label_id", "label_name", "label_row_id");
            c.put("label_type", 1);
            out.add(c);
        }
        return out;
    }

    Map<String, Object> fields(Req r, Map<String, Object> p) {
        Map<String, Object> a = s.agreement(s(p, "empi"), r.orgOr("org_id"));
        Map<String, Object> out = pick(p, "empi", "personal_id", "file_number", "name", "gender", "phone", "site",
                "id_card", "id_card_type", "famous_family", "date_of_birth", "contact", "contact_number", "im_account",
                "family_id", "social_relationship");
        out.put("age", age(s(p, "date_of_birth")));
        out.put("avatar", r.img(p.get("avatar")));
        out.put("address", s.liveAddress(p));
        out.put("is_sign", a == null ? "0" : "1");
        out.put("sign_doctor_id", s(a, "doctor_id"));
        return out;
    }

    // ---- families

    List<Map<String, Object>> family(String id) {
        return id.isEmpty() ? new ArrayList<>() : s.where("persons", p -> s(p, "family_id").equals(id));
    }

    Map<String, Object> familyOf(Req r) {
        Map<String, Object> f = r.get("family_id").isEmpty() ? null : s.one("persons", "family_id", r.get("family_id"));
        if (f == null) throw new Fail("家庭不存在");
        return f;
    }

    void checkHouseholder(String familyId, String empi, String relation) {
        if (relation.equals("0") && family(familyId).stream().anyMatch(m -> s(m, "social_relationship").equals("0") && !s(m, "empi").equals(empi)))
            throw new Fail("本人或户主只能有一个");
    }

    /** Copies the non-empty request fields into a row, "row=request" renaming. */
    void copy(Req r, Map<String, Object> row, String... names) {
        for (String n : names) {
            String[] io = n.split("=");
            if (!r.get(io[io.length - 1]).isEmpty()) row.put(io[0], r.get(io[io.length - 1]));
        }
    }

    /** Fills a person from a form: household codes household_*, live codes province..neigh. */
    void address(Map<String, Object> p, Req r) {
        copy(r, p, "province=household_province", "city=household_city", "district=household_district",
                "township=household_township", "hj_neigh=household_neigh", "live_province=province", "live_city=city",
                "live_district=district", "live_township=township", "live_neigh=neigh");
        String hj = r.any("household_detai_address", "household_address"), live = r.any("detai_address", "address");
        if (!hj.isEmpty()) p.put("resid_address", hj);
        if (!live.isEmpty()) p.put("current_address", live);
    }

    Map<String, Object> newPerson(Req r, String id, String type) {
        if (type.equals("C1") && !validC1(id)) throw new Fail("请输入正确的身份证号");
        if (s.byIdCard(id, type) != null) throw new Fail("该居民已存在");
        Map<String, Object> p = m("empi", s.newId("E"), "personal_id", s.newId("PID"), "file_number", s.newId("DA"),
                "id_card", id.toUpperCase(), "id_card_type", type, "site", s(s.one("orgs", "org_id", r.org), "siteid"),
                "regulatory_id", r.org, "verified", "0", "labels", new ArrayList<>(), "index_para", new ArrayList<>());
        s.t("persons").add(p);
        return p;
    }

    // ---- signing

    Map<String, Object> packageRow(Req r, Map<String, Object> k, String start, String end, Map<String, Object> uses) {
        Map<String, Object> out = pick(k, "package_id", "package_bid=package_id", "package_name", "price", "original_price",
                "ispay", "remark", "siteid", "orgid=org_id");
        out.put("linkurl", r.base + "/ResidentApp/Package/Detail?id=" + s(k, "package_id"));
        out.put("agre_effe_time", start);
        out.put("qgre_expi_time", end);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> it : list(k, "items")) {
            Map<String, Object> x = new LinkedHashMap<>(it);
            x.put("package_id", s(k, "package_id"));
            x.put("item_detail_id", s(k, "package_id") + "-" + s(it, "item_id"));
            x.put("item_use_count", uses == null ? 0 : i(uses, s(it, "item_id")));
            items.add(x);
        }
        out.put("items", items);
        return out;
    }

    static String yearEnd() {
        return LocalDate.now().plusYears(1).minusDays(1).format(DAY);
    }

    Map<String, Object> signInfo(Req r, Map<String, Object> a) {
        Map<String, Object> p = s.person(s(a, "empi")), d = s.one("doctors", "doctor_id", s(a, "doctor_id"));
        List<Object> packs = new ArrayList<>();
        for (Map<String, Object> ap : list(a, "packages")) {
            Map<String, Object> k = s.one("packages", "package_id", s(ap, "package_id"));
            if (k == null) continue;
            Map<String, Object> row = packageRow(r, k, s(ap, "start"), s(ap, "end"), asMap(ap.get("uses")));
            row.put("is_inval", daysTo(s(ap, "end")) >= 0 ? "1" : "0");
            row.put("protocol_id", s(a, "agreement_id"));
            packs.add(row);
        }
        return m("empi", s(p, "empi"), "resi_name", s(p, "name"), "resi_avatar", r.img(p.get("avatar")),
                "doctor_id", s(d, "doctor_id"), "doctor_name", s(d, "name"), "doctor_avatar", r.img(d == null ? null : d.get("img_url")),
                "signing_start_time", s(a, "start"), "signing_end_time", s(a, "end"), "remaining_days", daysTo(s(a, "end")),
                "packages", packs);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    String firstCheckUrl(Req r, String idcard, String idtype, String signid) {
        return r.base + "/FamilyCM/ResidentHealthManagement/FirstExamination.aspx?idcard=" + enc(idcard) + "&idtype=" + enc(idtype)
                + "&username=" + enc(s(r.doc, "user_name")) + "&orgid=" + enc(s(s.one("orgs", "org_id", r.org), "org_bid"))
                + "&sources=2&snigid=" + enc(signid);
    }

    Map<String, Object> sign(Req r) {
        String id = r.need("id_card", "请输入证件号码").toUpperCase(), type = r.get("id_card_type").isEmpty() ? "C1" : r.get("id_card_type");
        r.need("name", "请输入姓名");
        Map<String, Object> team = s.one("teams", "team_id", r.get("team_id"));
        if (team == null || !s(team, "org_id").equals(r.org)) throw new Fail("请选择签约的团队");
        if (!isMobile(r.get("user_phone"))) throw new Fail("请输入正确的手机号码");
        List<Map<String, Object>> packs = new ArrayList<>();
        for (String k : ids(r.get("service_pack_id"))) {
            Map<String, Object> pk = s.one("packages", "package_id", k);
            if (pk == null || !s(pk, "org_id").equals(r.org)) throw new Fail("服务包不存在或不属于本机构");
            packs.add(pk);
        }
        if (packs.isEmpty()) throw new Fail("请选择签约的服务包!");
        String relation = r.get("social_relationship");
        if (relation.isEmpty()) throw new Fail("请选择居民家庭社会关系");
        Map<String, Object> p = s.byIdCard(id, type);
        if (p != null && s.agreement(s(p, "empi"), r.org) != null) throw new Fail("该居民在本机构已签约，请勿重复签约");
        String familyId = r.get("family_id");
        if (familyId.isEmpty() && !r.get("householder_id_card").isEmpty() && !relation.equals("0")) {
            Map<String, Object> head = s.byIdCard(r.get("householder_id_card"), r.get("householder_id_card_type"));
            if (head == null) throw new Fail("你所输入的户主证件信息错误，请重新输入");
            if (s(head, "family_id").isEmpty()) head.putAll(m("family_id", s.newId("F"), "social_relationship", "0"));
            familyId = s(head, "family_id");
        }
        if (!familyId.isEmpty() && family(familyId).isEmpty()) throw new Fail("家庭不存在");
        if (familyId.isEmpty() && p != null) familyId = s(p, "family_id");
        if (familyId.isEmpty() && !relation.equals("0")) throw new Fail("请输入户主证件信息");
        if (p == null) p = newPerson(r, id, type);
        if (familyId.isEmpty()) familyId = s.newId("F");
        checkHouseholder(familyId, s(p, "empi"), relation);
        copy(r, p, "name", "gender", "date_of_birth", "famous_family", "issuing_authority", "phone=user_phone");
        address(p, r);
        p.putAll(m("verified", "1", "family_id", familyId, "social_relationship", relation));
        if (!r.get("photo_url").isEmpty()) p.put("avatar", r.get("photo_url"));
        String end = yearEnd();
        List<Object> ap = new ArrayList<>();
        for (Map<String, Object> k : packs) ap.add(m("package_id", s(k, "package_id"), "start", today(), "end", end, "uses", m()));
        Map<String, Object> a = m("agreement_id", s.newId("A"), "empi", s(p, "empi"), "org_id", r.org, "team_id", r.get("team_id"),
                "doctor_id", r.docId(), "start", today(), "end", end, "packages", ap, "total", r.get("service_package_total"),
                "user_phone", r.get("user_phone"), "crowds", r.get("crowd_project_id"), "photo_url", r.get("photo_url"),
                "agreement_url", r.get("agreement_url"), "signature_url", r.get("signature_url"), "is_face_sign", r.get("is_face_sign"),
                "isfirstcheck", "0", "status", "1", "sign_time", now());
        s.t("agreements").add(a);
        for (Map<String, Object> k : packs)
            for (Map<String, Object> it : list(k, "items"))
                if (s(it, "item_type_id").equals("2"))
                    s.t("tasks").add(m("id", s.newId("T"), "type", 2, "team_id", r.get("team_id"), "doctor_id", r.docId(),
                            "empi", s(p, "empi"), "title", s(it, "item_name"), "remark", "",
                            "reservetime", LocalDate.now().plusDays(30).format(DAY) + " 09:00", "state", 0, "created", now()));
        s.notify(r.docId(), 1, 1, "居民签约通知", s(p, "name") + "已与" + s(team, "team_name") + "签约",
                s(p, "name") + "签约了" + packs.stream().map(k -> s(k, "package_name")).collect(Collectors.joining("、")));
        return m("status", "1", "agreement_id", s(a, "agreement_id"));
    }

    static void register(StandInServer s) {
        PersonApi pa = new PersonApi(s);
        Map<String, H> a = s.api;
        a.put("DoctorApp/ResidentsHomePage", r -> m(
                "sing_number", String.valueOf(s.t("persons").stream().filter(p -> pa.signedInTeam(r, p)).count()),
                "unsigned", String.valueOf(s.t("persons").stream().filter(p -> pa.potential(r, p)).count())));
        a.put("DoctorApp/TheCrowd", r -> pa.residents(r, p -> pa.signedInTeam(r, p)));
        a.put("DoctorApp/IntentionCrowd", r -> pa.residents(r, p -> pa.potential(r, p)));
        a.put("DoctorApp/SearchOrgReside", r -> pa.residents(r, p -> pa.potential(r, p) || s.agreement(s(p, "empi"), r.orgOr("org_id")) != null));
        a.put("DoctorApp/LabelInterface", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : s.t("labels"))
                if (ids(s(l, "item_type")).contains(r.get("item_type")))
                    out.add(m("doctor_id", s(l, "doctor_id"), "label_id", s(l, "label_id"), "tag_name", s(l, "tag_name"), "type", i(l, "type")));
            return m("item", out);
        });
        a.put("DoctorApp/LabelAddDel", r -> {
            Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> l : jsonList(r.any("label", "labels"), "标签数据格式错误")) {
                String name = s(l, "label_name").trim();
                if (name.isEmpty()) throw new Fail("标签内容不能为空");
                Map<String, Object> dict = null;
                for (Map<String, Object> d : s.t("labels")) if (s(d, "tag_name").equals(name)) dict = d;
                if (dict != null && s(dict, "type").equals("0")) throw new Fail("该标签为系统标签，不可添加为自定义标签");
                if (mine.stream().anyMatch(x -> s(x, "label_name").equals(name))) continue;
                if (dict == null) s.t("labels").add(dict = m("label_id", s.newId("L"), "tag_name", name, "type", "1",
                        "item_type", "1,2,3", "doctor_id", r.docId()));
                String row = s(l, "label_row_id");
                mine.add(m("label_row_id", row.isEmpty() ? s.newId("LR") : row, "label_id", s(dict, "label_id"), "label_name", name));
            }
            p.put("labels", mine);
            return null;
        });
        a.put("DoctorApp/SelectIndicatordictionary", r -> s.t("indicators").stream()
                .map(x -> pick(x, "label_id", "label_name", "shortcode", "sited")).collect(Collectors.toList()));
        a.put("DoctorApp/DoctorManagResidentIndex", r -> {
            Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
            List<Map<String, Object>> idx = new ArrayList<>();
            for (Map<String, Object> l : jsonList(r.get("index_para"), "指标数据格式错误")) {
                Map<String, Object> d = s.need("indicators", "label_id", s(l, "label_id"), "指标不存在：" + s(l, "label_name"));
                if (idx.stream().noneMatch(x -> s(x, "label_id").equals(s(d, "label_id"))))
                    idx.add(pick(d, "label_id", "label_name"));
            }
            p.put("index_para", idx);
            return null;
        });
        a.put("DoctorApp/GetCrowdIdInformation", r -> s.t("crowds").stream()
                .map(x -> m("id", s(x, "id"), "crowdname", s(x, "crowdname"), "ischecked", "0")).collect(Collectors.toList()));
        a.put("DoctorApp/UserHomePage", r -> {
            Map<String, Object> p = s.person(r.get("empi"));
            if (p == null) return null;
            Map<String, Object> out = pa.fields(r, p);
            out.put("pseudonym_certif", s(p, "verified"));
            out.putAll(pick(p, "province=live_province", "city=live_city", "district=live_district", "township=live_township",
                    "neigh=live_neigh", "detai_address=current_address"));
            out.put("record_url", r.base + "/Views/EHR/EHR_Home.html?empi=" + s(p, "empi"));
            out.put("label", pa.labelsOf(r, p));
            List<Object> packs = new ArrayList<>();
            Map<String, Object> ag = s.agreement(s(p, "empi"), r.orgOr("org_id"));
            if (ag != null) for (Map<String, Object> ap : list(ag, "packages"))
                packs.add(m("service_pack_name", s(s.one("packages", "package_id", s(ap, "package_id")), "package_name"),
                        "agre_effe_time", s(ap, "start"), "qgre_expi_time", s(ap, "end")));
            out.put("service_pack", packs);
            return out;
        });
        a.put("DoctorApp/UserHomePageDetails", r -> {
            Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
            Map<String, Object> out = pa.fields(r, p);
            out.put("current_address", s.liveAddress(p));
            out.put("neighborhood", s.names(p, "live_neigh"));
            out.put("resid_address", s.householdAddress(p));
            out.put("label", pa.labelsOf(r, p));
            out.put("index_para", list(p, "index_para"));
            return out;
        });
        a.put("DoctorApp/GetDoFoloowTasksListByUser", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> t : s.where("tasks", t -> s(t, "empi").equals(r.get("empi")) && i(t, "type") == 2))
                items.add(TaskApi.memo(s, r, t));
            return m("items", items);
        });
        a.put("DoctorApp/UserDetailByIdcard", r -> {
            Map<String, Object> p = s.byIdCard(r.get("idcard"), r.get("id_card_type"));
            if (p == null) return null;
            Map<String, Object> out = pa.fields(r, p);
            out.putAll(pick(p, "province", "city", "district", "township", "hj_neigh", "live_province", "live_city",
                    "live_district", "live_township", "live_neigh", "resid_address", "verified", "regulatory_id",
                    "person_birthe=date_of_birth", "person_social=social_relationship"));
            out.put("current_address", s(p, "current_address"));
            out.put("address", s(p, "resid_address"));
            out.put("neighborhood", s.names(p, "live_neigh"));
            return out;
        });
        a.put("PublicAPI/GetIdcarInformation", r -> {
            Map<String, Object> p = s.byIdCard(r.get("id_card"), r.get("id_card_type"));
            if (p == null) return m("empi", "", "family_id", "", "success_failure", "0");
            if (s(p, "family_id").isEmpty()) p.putAll(m("family_id", s.newId("F"), "social_relationship", "0"));
            Map<String, Object> out = pick(p, "personal_id", "user_phone=phone", "siteid=site", "empi", "family_id",
                    "person_personal_id=personal_id", "person_card=id_card", "person_social=social_relationship", "pseudonym_certification=verified");
            out.put("success_failure", "1");
            return out;
        });
        a.put("PublicAPI/GetDivisions", r -> m("coding", s.where("divisions", d -> s(d, "parent_id").equals(r.get("coding_id")))
                .stream().map(PersonApi::coding).collect(Collectors.toList())));
        a.put("PublicAPI/GetAdInfosByAdcode", r -> {
            List<Object> chain = new ArrayList<>();
            for (Map<String, Object> d = s.need("divisions", "coding_id", r.get("adcode"), "未找到该行政区划"); d != null;
                 d = s.one("divisions", "coding_id", s(d, "parent_id")))
                chain.add(0, coding(d));
            return m("items", chain);
        });
        a.put("PublicAPI/GetResidentInfoByImAccount", r -> {
            Map<String, Object> p = r.get("imaccount").isEmpty() ? null : s.one("persons", "im_account", r.get("imaccount"));
            if (p == null) return null;
            Map<String, Object> out = pa.fields(r, p);
            out.put("siteid", s(p, "site"));
            return out;
        });

        a.put("PublicAPI/PubFamilyMember", r -> {
            Map<String, Object> p = s.person(r.get("empi"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mem : pa.family(s(p, "family_id"))) {
                Map<String, Object> row = pick(mem, "member_empi=empi", "member_name=name", "member_sex=gender", "member_mobile=phone",
                        "member_id_card=id_card", "member_siteid=site", "member_relation_id=social_relationship");
                row.put("member_age", age(s(mem, "date_of_birth")));
                row.put("member_relation", relationName(s(mem, "social_relationship")));
                row.put("member_address", s.liveAddress(mem));
                row.put("member_state", s(mem, "verified"));
                row.put("is_sign", s.agreement(s(mem, "empi"), r.org) == null ? "0" : "1");
                out.add(row);
            }
            return m("member_family", out);
        });
        a.put("PublicAPI/AddMyFamilyMember", r -> {
            pa.familyOf(r);
            String rel = r.need("social_relationship", "请选择与户主的关系");
            r.need("name", "请输入姓名");
            String type = r.get("id_card_type").isEmpty() ? "C1" : r.get("id_card_type");
            String id = r.need("license_number", "请输入证件号码");
            if (type.equals("C1") && !validC1(id)) throw new Fail("请输入正确的身份证号");
            pa.checkHouseholder(r.get("family_id"), "", rel);
            Map<String, Object> p = pa.newPerson(r, id, type);
            pa.copy(r, p, "name", "gender", "date_of_birth", "famous_family", "family_id", "social_relationship", "site=siteid");
            pa.address(p, r);
            return null;
        });
        a.put("PublicAPI/AddOtherFamilyMembersToCurrentFamily", r -> {
            pa.familyOf(r);
            Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
            String rel = r.need("socialRelations", "请选择与户主的关系");
            if (s(p, "family_id").equals(r.get("family_id"))) throw new Fail("该居民已是本家庭成员");
            if (s(p, "social_relationship").equals("0") && pa.family(s(p, "family_id")).size() > 1)
                throw new Fail("该居民是其他家庭的户主，请先调整其家庭关系");
            pa.checkHouseholder(r.get("family_id"), s(p, "empi"), rel);
            p.putAll(m("family_id", r.get("family_id"), "social_relationship", rel));
            return null;
        });
        a.put("PublicAPI/IndependentNewFamily", r -> {
            Map<String, Object> p = s.need("persons", "empi", r.get("empi"), "居民不存在");
            List<Map<String, Object>> fam = pa.family(s(p, "family_id"));
            if (fam.size() <= 1) throw new Fail("该居民已是独立家庭");
            if (s(p, "social_relationship").equals("0")) throw new Fail("户主不能删除，请先指定新的户主");
            p.putAll(m("family_id", s.newId("F"), "social_relationship", "0"));
            return null;
        });
        a.put("PublicAPI/SocialRelationsAdjustment", r -> {
            pa.familyOf(r);
            Map<String, String> rel = new LinkedHashMap<>();
            for (Map<String, Object> mem : pa.family(r.get("family_id"))) rel.put(s(mem, "empi"), s(mem, "social_relationship"));
            for (Map<String, Object> x : jsonList(r.get("data"), "家庭成员数据格式错误")) {
                if (!rel.containsKey(s(x, "empi"))) throw new Fail("成员不属于该家庭");
                if (relationName(s(x, "socialRelations")).isEmpty()) throw new Fail("请选择与户主的关系");
                rel.put(s(x, "empi"), s(x, "socialRelations"));
            }
            long heads = rel.values().stream().filter("0"::equals).count();
            if (heads > 1) throw new Fail("本人或户主只能有一个");
            if (heads == 0) throw new Fail("请指定本人或户主");
            rel.forEach((e, v) -> s.person(e).put("social_relationship", v));
            return null;
        });

        a.put("PublicAPI/GetDefaultServicePackFirstCheckURL", r -> {
            Map<String, Object> p = s.byIdCard(r.any("idcard", "id_card"), r.any("id_card_type", "idtype"));
            Map<String, Object> ag = p == null ? null : s.agreement(s(p, "empi"), r.orgOr("org_id"));
            List<String> owned = ag == null ? new ArrayList<>() : list(ag, "packages").stream().map(x -> s(x, "package_id")).collect(Collectors.toList());
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> k : s.t("packages"))
                if (s(k, "org_id").equals(r.orgOr("org_id")) && s(k, "is_default").equals("1") && !owned.contains(s(k, "package_id")))
                    items.add(m("service_pack_id", s(k, "package_id"), "service_pack_name", s(k, "package_name"),
                            "service_pack_org", s(k, "org_id"), "linkurl", r.base + "/ResidentApp/Package/Detail?id=" + s(k, "package_id"),
                            "service_pack_price", s(k, "price"), "agre_effe_time", today(), "qgre_expi_time", yearEnd()));
            return m("url", r.base, "items", items);
        });
        a.put("ResidentApp/PersonOrgAllPackage", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : s.where("packages", k -> s(k, "org_id").equals(r.orgOr("org_id")))) {
                Map<String, Object> row = pa.packageRow(r, k, today(), yearEnd(), null);
                row.put("is_inval", "0");
                row.put("remainder", "");
                out.add(row);
            }
            return m("packages", out);
        });
        a.put("DoctorApp/DoctorSigningContract", pa::sign);
        a.put("DoctorApp/ResiContInfo", r -> {
            Map<String, Object> found = null;
            for (Map<String, Object> x : s.t("agreements"))
                if (s(x, "empi").equals(r.get("empi")) && s(x, "org_id").equals(r.orgOr("org_id")) && s(x, "status").equals("1")) found = x;
            if (found == null) throw new Fail("该居民暂无签约信息");
            return pa.signInfo(r, found);
        });
        a.put("DoctorApp/RemindResidentSign", r -> {
            if (s.where("agreements", x -> s(x, "empi").equals(r.get("empi")) && s(x, "org_id").equals(r.org)).isEmpty())
                throw new Fail("该居民暂无签约信息");
            s.t("reminders").add(m("empi", r.get("empi"), "doctor_id", r.docId(), "time", now()));
            return null;
        });
        a.put("PublicAPI/GetfirstCheckURL", r -> {
            Map<String, Object> ag = s.need("agreements", "agreement_id", r.any("signid", "snigid"), "签约信息不存在");
            Map<String, Object> p = s.person(s(ag, "empi"));
            return m("url", pa.firstCheckUrl(r, s(p, "id_card"), s(p, "id_card_type"), s(ag, "agreement_id")));
        });
        a.put("DoctorApp/UpcomingFirstSign", r -> {
            Map<String, Object> ag = s.need("agreements", "agreement_id", r.get("agreement_id"), "签约信息不存在");
            Map<String, Object> p = s.person(s(ag, "empi")), d = s.one("doctors", "doctor_id", s(ag, "doctor_id"));
            Map<String, Object> out = pick(ag, "agreement_id", "org_id", "empi", "team_id", "agre_effe_time=start", "qgre_expi_time=end");
            out.putAll(pick(p, "person_id=personal_id", "person_name=name", "person_sex=gender", "person_birthe=date_of_birth",
                    "person_nation=famous_family", "person_idcard=id_card", "person_family_id=family_id", "person_phone=phone", "own_site=site"));
            out.put("person_age", age(s(p, "date_of_birth")));
            out.put("address", s.liveAddress(p));
            out.put("person_address", s.liveAddress(p));
            out.put("avatar", r.img(p.get("avatar")));
            out.put("person_sign_team", s(s.one("teams", "team_id", s(ag, "team_id")), "team_name"));
            out.put("person_sign_doctor", s(d, "name"));
            out.put("person_sign_doctor_id", s(d, "doctor_id"));
            List<Object> packs = new ArrayList<>();
            for (Object row : (List<?>) pa.signInfo(r, ag).get("packages")) {
                Map<String, Object> k = asMap(row);
                packs.add(m("service_pack_id", k.get("package_id"), "service_pack_name", k.get("package_name"),
                        "service_pack_price", k.get("price"), "is_inval", k.get("is_inval"), "sp_effe_time", k.get("agre_effe_time"),
                        "sp_expi_time", k.get("qgre_expi_time"), "personal_price", (int) d(k, "price"), "own_site", k.get("siteid"),
                        "items", k.get("items")));
            }
            out.put("service_pack", packs);
            return out;
        });

        a.put("PublicAPI/GetOrg", r -> m("org", s.where("orgs", o -> !s(o, "org_id").equals(r.orgOr("org_id"))).stream()
                .map(o -> pick(o, "org_id", "org_name")).collect(Collectors.toList())));
        a.put("DoctorApp/DoctorReferral", r -> {
            Map<String, Object> into = s.need("orgs", "org_id", r.get("into_org_id"), "请选择转诊机构");
            r.need("name", "请填写居民姓名");
            if (r.any("cause").isEmpty()) throw new Fail("请填写转诊原因");
            Map<String, Object> ref = new LinkedHashMap<>(r.p);
            ref.putAll(m("id", s.newId("RF"), "doctor_id", r.docId(), "out_org_id", r.orgOr("out_org_id"), "time", now()));
            s.t("referrals").add(ref);
            String from = s(s.one("orgs", "org_id", r.org), "org_name");
            for (Map<String, Object> d : s.t("doctors"))
                if (list(d, "jobs").stream().anyMatch(j -> s(j, "org_id").equals(s(into, "org_id"))))
                    s.notify(s(d, "doctor_id"), 1, 1, "转诊通知", from + "向贵机构转诊居民" + r.get("name"),
                            "转诊原因：" + r.get("cause") + "；初步印象：" + r.get("impression"));
            return null;
        });
        a.put("DoctorApp/PushRecords", r -> {
            String title = r.need("title", "请输入推送标题"), content = r.any("content", "push_content", "message_intro");
            if (content.isEmpty()) throw new Fail("请输入推送描述");
            List<Object> recipients = new ArrayList<>();
            for (Map<String, Object> x : jsonList(r.get("persons"), "推送人群数据格式错误"))
                if (s.person(s(x, "empi")) != null)
                    recipients.add(m("empi", s(x, "empi"), "message_status", "未读", "reason_failure", "", "number_transmi", "1"));
            if (recipients.isEmpty()) throw new Fail("请选择推送人群");
            s.t("pushes").add(m("row_id", s.newId("PU"), "doctor_id", r.docId(), "title", title,
                    "message_intro", content.length() > 30 ? content.substring(0, 30) : content, "push_content", content,
                    "create_time", now(), "expiration", "", "img", r.any("img", "guid", "uuid"), "recipients", recipients));
            return null;
        });
        pa.pages();
    }

    static Map<String, Object> coding(Map<String, Object> d) {
        Map<String, Object> out = pick(d, "coding_id", "coding_name", "siteid");
        out.put("adlevel", i(d, "adlevel"));
        return out;
    }

    // ---- pages the resident screens open

    void pages() {
        s.pages.put("/Views/EHR/EHR_Home.html", r -> {
            Map<String, Object> p = s.person(r.get("empi"));
            if (p == null) return page("健康视图", "<p>未找到该居民的健康档案</p>");
            StringBuilder b = new StringBuilder("<p>" + esc(s(p, "name")) + "，" + esc(age(s(p, "date_of_birth"))) + "岁，档案号 "
                    + esc(s(p, "file_number")) + "</p><p>现住址：" + esc(s.liveAddress(p)) + "</p><p>户籍地址：" + esc(s.householdAddress(p)) + "</p>");
            b.append("<div id=\"f\" style=\"display:none\">起始日期 <input type=\"date\" id=\"from\" onchange=\"filter()\"></div><ul>");
            for (Map<String, Object> ag : s.where("agreements", x -> s(x, "empi").equals(s(p, "empi"))))
                b.append("<li data-d=\"").append(esc(s(ag, "start"))).append("\">签约 ").append(esc(s(ag, "start"))).append(" 至 ")
                        .append(esc(s(ag, "end"))).append(s(ag, "isfirstcheck").equals("1") ? "，首检：" + esc(s(ag, "firstcheck")) : "").append("</li>");
            for (Map<String, Object> t : s.where("tasks", x -> s(x, "empi").equals(s(p, "empi")) && i(x, "type") == 2 && i(x, "state") >= 2))
                b.append("<li data-d=\"").append(esc(s(t, "reservetime"))).append("\">随访 ").append(esc(s(t, "reservetime")))
                        .append("：").append(esc(s(t, "remark"))).append("</li>");
            b.append("</ul><script>function AppSlectDate(){document.getElementById('f').style.display='block';}"
                    + "function filter(){var v=document.getElementById('from').value;var l=document.getElementsByTagName('li');"
                    + "for(var i=0;i<l.length;i++){l[i].style.display=l[i].getAttribute('data-d')>=v?'':'none';}}</script>");
            return page("健康视图", b.toString());
        });
        s.pages.put("/ResidentApp/Health/TaskItems", r -> {
            StringBuilder b = new StringBuilder("<ul>");
            for (Map<String, Object> t : s.where("tasks", x -> s(x, "empi").equals(r.get("empi")) && i(x, "type") == 2))
                b.append("<li><a href=\"/ResidentApp/Health/FollowUp?id=").append(esc(s(t, "id"))).append("\">").append(esc(s(t, "title")))
                        .append("</a> ").append(esc(s(t, "reservetime"))).append(" ").append(i(t, "state") >= 2 ? "已执行" : "待执行").append("</li>");
            return page("健康计划", b.append("</ul>").toString());
        });
        s.pages.put("/ResidentApp/AppAgreement/RealAuthentication", r -> page("实名认证协议",
                "<p>居民同意家庭医生团队使用其身份证件信息进行实名认证，并用于建立健康档案和签约服务。</p>"
                        + "<p>上述信息仅用于家庭医生签约服务，未经居民同意不向第三方提供。</p>"));
        s.pages.put("/ResidentApp/Package/Detail", r -> {
            Map<String, Object> k = s.one("packages", "package_id", r.get("id"));
            if (k == null) return page("服务包详情", "<p>服务包不存在</p>");
            StringBuilder b = new StringBuilder("<p>" + esc(s(k, "package_name")) + " ￥" + esc(s(k, "price")) + "</p><p>"
                    + esc(s(k, "remark")) + "</p><ul>");
            for (Map<String, Object> it : list(k, "items"))
                b.append("<li>").append(esc(s(it, "item_name"))).append(" ×").append(esc(s(it, "item_limit_use"))).append("</li>");
            return page("服务包详情", b.append("</ul>").toString());
        });
        s.pages.put("/FamilyCM/ResidentHealthManagement/FirstExamination.aspx", r -> {
            Map<String, Object> p = s.byIdCard(r.get("idcard"), r.get("idtype")), ag = r.get("snigid").isEmpty()
                    ? p == null ? null : s.agreement(s(p, "empi"), s(s.one("orgs", "org_bid", r.get("orgid")), "org_id"))
                    : s.one("agreements", "agreement_id", r.get("snigid"));
            if (ag == null) return page("签约信息不存在", "<p>未找到该签约记录</p>");
            if (r.method.equals("POST")) {
                if (r.get("height").isEmpty() || r.get("weight").isEmpty() || r.get("bp").isEmpty())
                    return page("签约首检", "<p>请填写身高、体重和血压</p>" + firstCheckForm(r));
                ag.put("isfirstcheck", "1");
                ag.put("firstcheck", "身高" + r.get("height") + "cm，体重" + r.get("weight") + "kg，血压" + r.get("bp") + "，" + r.get("note"));
                return page("签约数据处理中", "<p>首检已提交：" + esc(s(ag, "firstcheck")) + "</p>");
            }
            return page("签约首检", "<p>" + esc(s(s.person(s(ag, "empi")), "name")) + "</p>" + firstCheckForm(r));
        });
    }

    static String firstCheckForm(Req r) {
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[]{"idcard", "idtype", "username", "orgid", "sources", "snigid"})
            hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(r.get(k))).append("\">");
        return "<form method=\"post\">" + hidden + "<p>身高(cm) <input name=\"height\"></p><p>体重(kg) <input name=\"weight\"></p>"
                + "<p>血压 <input name=\"bp\"></p><p>备注 <input name=\"note\"></p><button type=\"submit\">提交首检</button></form>";
    }
}
