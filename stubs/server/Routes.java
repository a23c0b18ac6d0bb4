// Stand-in for the school server's API (the calls behind ConstantNetUtils): one request, answered from Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static server.Store.num;
import static server.Store.str;

class Routes {
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "checkisfirst", "webviewregister", "getconfig", "splash"));
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] WEEK_KEYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    private final StubServer server;
    private final Store db;
    private final Map<String, String> p;
    private final String sessionId;
    private final JsonObject me;

    Routes(StubServer server, Map<String, String> params, String sessionId) {
        this.server = server;
        this.db = server.store;
        this.p = params;
        this.sessionId = sessionId;
        Integer id = sessionId == null ? null : server.sessions.get(sessionId);
        this.me = id == null ? null : user(id);
    }

    /** Returns the JSON envelope, or a String for an HTML page. */
    Object call(String name) {
        // the launch's config call also tells a stale stored session
        if (me == null && (!OPEN.contains(name) || "getconfig".equals(name) && sessionId != null && !sessionId.isEmpty())) {
            return fail("316", "登录已失效,请重新登录");
        }
        JsonObject row;
        switch (name) {
            // launch and account
            case "getconfig":
                row = db.find("configs", "key", p("key"));
                return row == null ? fail("1", "没有该配置") : ok(row);
            case "splash":
                return config("splash.fileName").isEmpty() ? fail("0", "没有启动图")
                        : ok(obj("url", config("splash.url"), "fileName", config("splash.fileName")));
            case "login":
                row = account(p("account"));
                if (row == null) {
                    return fail("2", "账号不存在");
                }
                return str(row, "password").equals(p("password")) ? ok(initData(row)) : fail("1", "密码错误");
            case "checkisfirst":
                row = byUnion(p("loginType") + ":" + p("unionId"));
                return row == null ? fail("1", "该账号未绑定") : ok(initData(row));
            case "webviewregister":
                return webRegister();
            case "sendmessage":
                row = db.find("users", "mobile", p("mobile"));
                if (row != null && !str(row, "id").equals(uid())) {
                    return fail("318", "该手机号已经被绑定");
                }
                db.add("smsCodes", obj("userId", uid(), "mobile", p("mobile"),
                        "code", String.format("%06d", new Random().nextInt(1000000))));
                return ok(null);
            case "messagecode":
                if (db.find("smsCodes", "userId", uid(), "mobile", p("mobile"), "code", p("verificode")) == null) {
                    return fail("1", "验证码错误");
                }
                row = user(uid());
                row.addProperty("mobile", p("mobile"));
                row.addProperty("telephone", p("mobile"));
                return ok(null);
            case "deletebind":
                row = user(uid());
                row.addProperty("mobile", "");
                row.addProperty("telephone", "---");
                return ok(null);
            case "logout":
                server.sessions.remove(sessionId);
                return ok(null);
            case "re_psd":
            case "re_teacher_psd":
                row = user("re_psd".equals(name) ? uid() : p("useId"));
                if (row == null || !str(row, "password").equals(p("oldPwd"))) {
                    return fail("312", "原密码错误");
                }
                row.addProperty("password", p("newPwd"));
                return ok(null);
            case "feedback":
                db.add("feedback", params("title", "content", "contactWay", "schoolId", "userId"));
                return ok(null);
            case "getversion":
                return ok(last(db.where("versions", "client", p("client"))));
            case "getversiontime":
                row = db.find("versions", "versionCode", p("version"));
                return ok(row != null ? row : last(db.table("versions")));
            case "check_signin":
                return ok(obj("result", db.find("checkins", "userId", uid(), "date", LocalDate.now()) == null ? "noSign" : "hasSign"));
            case "to_signin":
                if (!p("roomId").isEmpty()) {
                    return courseSignIn();
                }
                if (db.find("checkins", "userId", uid(), "date", LocalDate.now()) != null) {
                    return fail("1", "今天已经签到");
                }
                db.add("checkins", obj("userId", uid(), "date", LocalDate.now().toString()));
                return ok(null);
            case "week_sign":
                row = new JsonObject();
                LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
                for (int i = 0; i < 7; i++) {
                    row.addProperty(WEEK_KEYS[i], db.find("checkins", "userId", uid(), "date", monday.plusDays(i)) == null ? 0 : 1);
                }
                return ok(row);
            case "getmookconfig":
                return ok(obj("isOpenMooc", "true".equals(config("mooc.open")), "demoTime", config("mooc.demoTime")));
            case "homepage":
                return homePage();
            case "category_list":
                return ok(obj("categoryList", db.where("categories", "schoolId", p("schoolId"))));
            case "course_list":
            case "getmoremini":
                return ok(obj("courseList", page(searchCourses("getmoremini".equals(name)))));
            case "message":
                return ok(obj("infoList", page(newestFirst(db.where("infos", "schoolId", str(me, "schoolId"))))));
            case "message_detail":
                row = db.find("infos", "id", p("infoId"));
                if (row == null) {
                    return fail("1", "资讯不存在");
                }
                row.addProperty("clickRate", num(row, "clickRate") + 1);
                return ok(row);
            case "mine_message":
                return ok(obj("msgList", page(messages(p("type"), false))));
            case "getmessage":
                return ok(obj("list", page(messages(p("type"), true))));
            case "update_message":
            case "updata_message":
                for (String id : (p("id") + "," + p("ids")).split(",")) {
                    addTo(db.find("messages", "id", id), "readBy", uid());
                }
                return ok(null);
            case "delete_message":
            case "teacher_delete_message":
                for (String id : (p("mIds") + "," + p("ids")).split(",")) {
                    addTo(db.find("messages", "id", id), "deletedBy", uid());
                }
                return ok(null);
            case "add_message":
                db.add("messages", obj("type", "2", "title", p("title"), "content", p("content"), "schoolId", p("schoolId"),
                        "creatorId", str(me, "id"), "creatorName", str(me, "name"), "image", str(me, "image"),
                        "receivers", p("ids"), "createTime", now(), "modifyTimeS", now(),
                        "readBy", "", "deletedBy", ""));
                return ok(null);
            case "stuinfo":
                return stuInfo(user(uid()));
            case "teacherinfo":
                return teacherInfo();
            case "certificate":
                return ok(obj("myCertificate", db.where("certificates", "userId", uid())));
            case "uaualpro":
                return ok(obj("rows", page(db.table("problems"))));

            // courses
            case "course_detail":
                return courseDetail();
            case "course":
                return ok(courseStudy(uid(), p("courseId")));
            case "coursenew":
                return allScore(uid(), p("courseId"));
            case "course_week":
            case "teacher_course_week":
                return ok(obj("dataList", week()));
            case "my_course":
                return myCourse();
            case "favorite_course":
                List<JsonObject> liked = new ArrayList<>();
                for (JsonObject c : db.where("collects", "userId", uid())) {
                    liked.add(course(db.find("courses", "id", str(c, "courseId"))));
                }
                return ok(obj("favoriteCourse", page(liked)));
            case "collect":
                if (db.find("collects", "userId", uid(), "courseId", p("courseId")) == null) {
                    db.add("collects", obj("userId", uid(), "courseId", p("courseId")));
                }
                return ok(null);
            case "cancel_collect":
                db.remove("collects", "userId", uid(), "courseId", p("courseId"));
                return ok(null);
            case "join_class":
                if (db.find("joins", "userId", uid(), "courseId", p("courseId")) != null) {
                    return fail("1", "已经加入该课程");
                }
                db.add("joins", obj("userId", uid(), "courseId", p("courseId"), "joinTime", now(), "teachScore", 0));
                return ok(null);
            case "updatewatchtime":
                row = db.find("courses", "id", p("courseId"));
                row.addProperty("watchCount", num(row, "watchCount") + 1);
                return ok(null);
            case "updatevideotime":
                db.add("videoViews", obj("userId", uid(), "catId", p("catId"), "courseId", p("courseId"), "createTime", now()));
                return ok(null);
            case "videofpause":
                return videoPause();
            case "class_comment":
                if (!p("content").isEmpty()) {
                    db.add("comments", withUser(params("courseId", "tId", "score", "content"), me));
                    return ok(null);
                }
                return classComment();
            case "notelist":
                List<JsonObject> notes = db.where("notes", "userId", uid(), "courseId", p("courseId"));
                if (!p("catalogId").isEmpty()) {
                    notes = filter(notes, "cataId", p("catalogId"));
                }
                return ok(obj("classNoteList", page(newestFirst(notes))));
            case "note":
                db.add("notes", withUser(params("courseId", "cataId", "schoolId", "content"), me));
                return ok(null);
            case "answer":
                row = db.find("discussions", "id", p("parentId"));
                db.add("discussions", withUser(obj("courseId", p("courseId"), "cataId", p("cataId"), "content", p("content"),
                        "parentId", row == null ? "0" : p("parentId"), "type", row == null ? "1" : str(row, "type")), me));
                return ok(null);
            case "teacher_replay_dis":
                db.add("discussions", withUser(obj("courseId", p("cbiId"), "parentId", p("parentId"),
                        "content", p("content"), "type", p("type")), me));
                return ok(null);
            case "teacher_add_discuss":
                db.add("discussions", withUser(obj("courseId", p("cbiId"), "parentId", "0", "content", p("content"), "type", "2"), me));
                return ok(null);
            case "teacher_edit_discuss":
                row = db.find("discussions", "id", p("id"));
                row.addProperty("content", p("content"));
                return ok(null);
            case "teacher_delete_discuss":
                db.remove("discussions", "id", p("id"));
                db.remove("discussions", "parentId", p("id"));
                return ok(null);
            case "prolist":
                List<JsonObject> pros = topics("1", p("cbiId").isEmpty() ? p("courseId") : p("cbiId"));
                pros = filter(pros, "userId", uid());
                if (!p("ccId").isEmpty()) {
                    pros = filter(pros, "cataId", p("ccId"));
                }
                return ok(obj("discussList", page(pros)));
            case "discusslist":
                return ok(obj("discussList", page(topics("2", p("cbiId")))));
            case "stupro":
                boolean mine = "true".equals(p("onlyMe"));
                List<JsonObject> list = topics(mine ? "2" : "1", p("courseId"));
                return ok(obj("list", page(mine ? filter(list, "userId", str(me, "id")) : list)));
            case "prodetail":
                row = db.find("discussions", "id", p("dissId"));
                if (row == null) {
                    return fail("1", "问题不存在");
                }
                List<JsonObject> subs = db.where("discussions", "parentId", p("dissId"));
                return ok(copy(row, "subCount", String.valueOf(subs.size()), "subList", subs));
            case "public_column":
                row = db.find("announcements", "id", p("annouId"));
                return row == null ? fail("1", "公告不存在") : ok(row);
            case "teacher_public_column":
                return ok(obj("calist", page(newestFirst(db.where("announcements", "courseId", p("courseid"))))));
            case "addpublic":
                db.add("announcements", obj("courseId", p("courseid"), "title", p("title"), "content", p("content"),
                        "status", p("status"), "createTime", now(), "creatorId", str(me, "id")));
                return ok(null);
            case "updatepublic":
                row = db.find("announcements", "id", p("id"));
                row.addProperty("title", p("title"));
                row.addProperty("content", p("content"));
                return ok(null);
            case "deletepublic":
                db.remove("announcements", "id", p("id"));
                return ok(null);

            // tests and exams
            case "examishave":
                return examIsHave();
            case "getexambaseinfo":
                return examBaseInfo();
            case "getexam":
                return getExam();
            case "commitexam":
                return commitExam();
            case "classtest":
                List<JsonObject> works = new ArrayList<>();
                for (JsonObject w : db.where("classWorks", "ccId", p("ccId"))) {
                    works.add(copy(w, "isDone", db.find("classWorkAnswers", "userId", str(me, "id"), "cwId", str(w, "id"), "correct", "1") != null));
                }
                return ok(obj("classWorkList", works));
            case "commit":
                for (JsonElement a : JsonParser.parseString(p("answers")).getAsJsonArray()) {
                    db.add("classWorkAnswers", a.getAsJsonObject());
                }
                return ok(null);

            // teacher
            case "teachercourselist":
                String status = "3".equals(p("type")) ? "2" : "2".equals(p("type")) ? "1" : "3";
                List<JsonObject> taught = new ArrayList<>();
                for (JsonObject c : db.where("courses", "chargePerson", str(me, "id"), "courseStatus", status)) {
                    taught.add(course(c));
                }
                return ok(obj("courseList", taught));
            case "course_statics":
                return courseStatics(db.find("courses", "id", p("courseId")));
            case "get_course":
                List<JsonObject> names = new ArrayList<>();
                for (JsonObject c : db.where("courses", "chargePerson", str(me, "id"))) {
                    names.add(obj("id", num(c, "id"), "name", str(c, "name")));
                }
                return ok(obj("list", names));
            case "get_cata":
                return ok(obj("list", knows(p("cbId"), "1".equals(p("type")))));
            case "add_sign":
                return addSign();
            case "get_sign":
                row = db.find("signRooms", "id", p("roomId"));
                List<JsonObject> points = knows(str(row, "courseId"), true);
                points.addAll(knows(str(row, "courseId"), false));
                return row == null ? fail("1", "签到不存在") : ok(obj("sign", signDetail(row), "knows", points));
            case "signdetail":
                row = db.find("signRooms", "id", p("roomId"));
                return row == null ? fail("1", "签到不存在") : ok(signDetail(row));
            case "coursesign":
                if (num(me, "userType") == 5) {
                    return ok(obj("rows", page(studentSigns(true))));
                }
                List<JsonObject> today = new ArrayList<>();
                for (JsonObject r : db.where("signRooms", "userId", str(me, "id"))) {
                    if (str(r, "callTime").startsWith(LocalDate.now().toString()) && num(room(r), "status") < 3) {
                        today.add(room(r));
                    }
                }
                return ok(obj("rows", page(today)));
            case "teacherhistorysign":
                if (num(me, "userType") == 5) {
                    return ok(obj("rows", page(studentSigns(false))));
                }
                List<JsonObject> history = new ArrayList<>();
                for (JsonObject r : db.where("signRooms", "userId", str(me, "id"))) {
                    if (("-1".equals(p("cbId")) || str(r, "courseId").equals(p("cbId"))) && num(room(r), "status") == 3
                            && ("-1".equals(p("ccId")) || p("ccId").isEmpty() || str(r, "knowId").equals(p("ccId")))) {
                        history.add(signDetail(r));
                    }
                }
                return ok(obj("rows", page(history)));
            case "deletesign":
                db.remove("signRooms", "id", p("roomId"));
                return ok(null);
            case "search_school_stu":
                return searchStudents();
            case "stu_info":
                if (db.find("joins", "userId", p("userId"), "courseId", p("courseId")) == null) {
                    return fail("1", "该学生未加入课程");
                }
                return ok(obj("sts", student(user(p("userId")), p("courseId")), "max", 100, "mix", 0, "weight", 20));
            case "save_teacher_score":
                row = db.find("joins", "userId", p("userId"), "courseId", p("courseId"));
                if (row == null) {
                    return fail("1", "该学生未加入课程");
                }
                row.addProperty("teachScore", Double.parseDouble(p("teachScore")));
                return ok(null);
            default:
                return fail("404", "没有该接口: " + name);
        }
    }

    // ---- launch and account

    private JsonObject account(String account) {
        for (JsonObject u : db.table("users")) {
            JsonObject school = db.find("schools", "id", str(u, "schoolId"));
            if (account.equals(str(u, "account")) || (!account.isEmpty() && (account.equals(str(u, "mobile"))
                    || account.equals(str(u, "email")) || account.equals(str(school, "schoolNumber") + str(u, "studentNumber"))))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject byUnion(String union) {
        for (JsonObject u : db.table("users")) {
            if (u.has("unionIds") && u.getAsJsonArray("unionIds").contains(new JsonPrimitive(union))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject initData(JsonObject user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(session, num(user, "id"));
        JsonObject pub = user.deepCopy();
        pub.remove("password");
        pub.remove("unionIds");
        return obj("SESSION", session, "user", pub);
    }

    private String webRegister() {
        String error = "";
        if (!p("account").isEmpty()) {
            JsonObject u = account(p("account"));
            if (u != null && str(u, "password").equals(p("password"))) {
                if (!u.has("unionIds")) {
                    u.add("unionIds", new JsonArray());
                }
                u.getAsJsonArray("unionIds").add(p("loginType") + ":" + p("unionId"));
                return "<html><body><script>AndroidWebView.showInfoFromJs('" + initData(u).toString().replace("\\", "\\\\").replace("'", "\\'")
                        + "');</script></body></html>";
            }
            error = "<p>账号或密码错误</p>";
        }
        return "<html><body><h3>绑定账号 " + html(p("userName")) + "</h3>" + error
                + "<form method='post' action='/app/webviewregister'>"
                + "<input type='hidden' name='unionId' value='" + html(p("unionId")) + "'>"
                + "<input type='hidden' name='loginType' value='" + html(p("loginType")) + "'>"
                + "<input name='account' placeholder='账号'><input name='password' type='password' placeholder='密码'>"
                + "<button type='submit'>绑定</button></form>"
                + "<button onclick='AndroidWebView.cancel()'>取消</button></body></html>";
    }

    private JsonObject homePage() {
        String schoolId = str(user(uid()), "schoolId");
        List<JsonObject> courses = new ArrayList<>();
        List<JsonObject> minis = new ArrayList<>();
        for (JsonObject c : db.where("courses", "schoolId", schoolId, "putaway", 1)) {
            ("MINI".equals(str(c, "modeltype")) ? minis : courses).add(course(c));
        }
        return ok(obj("logo", str(db.find("schools", "id", schoolId), "logo"),
                "bannerList", db.where("banners", "schoolId", schoolId),
                "advList", db.where("advs", "schoolId", schoolId),
                "courseList", courses, "miniVideoList", minis,
                "infoList", newestFirst(db.where("infos", "schoolId", schoolId))));
    }

    private List<JsonObject> searchCourses(boolean mini) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.where("courses", "putaway", 1)) {
            if ((mini ? "MINI".equals(str(c, "modeltype")) : p("modeltype").isEmpty() || p("modeltype").equals(str(c, "modeltype")))
                    && (p("courseStatus").isEmpty() || p("courseStatus").equals(str(c, "courseStatus")))
                    && (p("category").isEmpty() || "0".equals(p("category")) || p("category").equals(str(c, "category")))
                    && (!"1".equals(p("mySchool")) || p("schoolId").equals(str(c, "schoolId")))) {
                out.add(course(c));
            }
        }
        final String key = "1".equals(p("courseSeq")) ? "userCounts" : "2".equals(p("courseSeq")) ? "score" : "createTime";
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return "createTime".equals(key) ? str(b, key).compareTo(str(a, key))
                        : Double.compare(Double.parseDouble(str(b, key)), Double.parseDouble(str(a, key)));
            }
        });
        return out;
    }

    private List<JsonObject> messages(String type, boolean teacher) {
        List<JsonObject> out = new ArrayList<>();
        String me = str(this.me, "id");
        for (JsonObject m : db.table("messages")) {
            boolean mine = teacher && "3".equals(type) ? me.equals(str(m, "creatorId"))
                    : type.equals(str(m, "type")) && (str(m, "receivers").isEmpty() || has(m, "receivers", me));
            if (mine && !has(m, "deletedBy", me)) {
                out.add(copy(m, "status", has(m, "readBy", me) || me.equals(str(m, "creatorId")) ? 3 : 1));
            }
        }
        return newestFirst(out);
    }

    private JsonObject stuInfo(JsonObject u) {
        JsonObject school = db.find("schools", "id", str(u, "schoolId"));
        String id = str(u, "id");
        JsonObject base = obj("studentName", str(u, "name"), "educationName", str(u, "educationName"),
                "sex", num(u, "sex") == 2 ? "女" : "男", "telephone", str(u, "mobile"), "studentNumber", str(u, "studentNumber"),
                "schoolName", str(school, "name"), "collegeName", str(u, "collegeName"), "departmentName", str(u, "departmentName"),
                "professionalName", str(u, "professionalName"), "className", str(u, "className"), "email", str(u, "email"));
        List<JsonObject> joins = db.where("joins", "userId", id);
        List<JsonObject> courses = new ArrayList<>();
        double offline = 0;
        for (JsonObject j : joins) {
            offline += num(j, "offlineTime");
            courses.add(obj("userId", num(u, "id"), "courseId", num(j, "courseId"),
                    "courseName", str(db.find("courses", "id", str(j, "courseId")), "name"),
                    "joinTime", str(j, "joinTime"), "enrollment_time", str(j, "joinTime")));
        }
        double videoMinutes = watchedSeconds(id, null) / 60.0;
        int checkins = db.where("checkins", "userId", id).size();
        int rank = 1;
        for (JsonObject o : db.where("users", "schoolId", str(u, "schoolId"), "userType", 5)) {
            rank += db.where("checkins", "userId", str(o, "id")).size() > checkins ? 1 : 0;
        }
        JsonObject stats = obj("onlineTime", (int) Math.round(videoMinutes), "videoTime", videoMinutes, "offlineTime", offline,
                "courseTotal", joins.size(), "notesTotal", db.where("notes", "userId", id).size(),
                "questionTotal", filter(db.where("discussions", "userId", id), "parentId", "0").size(),
                "discussTotal", db.where("discussions", "userId", id).size(),
                "totalPoint", checkins, "activeSort", rank);
        return ok(obj("baseInfo", base, "statistics", stats, "coursesInfo", courses));
    }

    private JsonObject teacherInfo() {
        JsonObject school = db.find("schools", "id", str(me, "schoolId"));
        JsonObject teacher = obj("name", str(me, "name"), "jobTitleName", str(me, "jobTitleName"), "sex", num(me, "sex"),
                "mobile", me.get("mobile"), "email", str(me, "email"), "position", str(me, "position"),
                "collegeName", me.get("collegeName"), "schoolName", str(school, "name"),
                "departmentName", str(me, "departmentName"), "description", str(me, "description"));
        List<JsonObject> courses = db.where("courses", "chargePerson", str(me, "id"));
        int students = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject s = courseStatics(c).getAsJsonObject("data");
            students += num(s, "studentTotal");
            JsonArray row = new JsonArray();
            String[] keys = {"name", "beginTime", "learnHour", "offlineTime", "passingNum", "examTotal",
                    "classNoteTotal", "discussTotal", "stuQuesTotal", "avgScore"};
            String[] labels = {"", "", "学时:", "线下学时:", "及格人数:", "考试数:", "笔记数:", "讨论数:", "提问数:", "平均成绩:"};
            for (int i = 0; i < keys.length; i++) {
                row.add(labels[i] + str(s, keys[i]));
            }
            rows.add(row);
        }
        JsonObject summary = obj("total", courses.size(), "spoc", filter(courses, "modeltype", "SPOC").size(),
                "mooc", filter(courses, "modeltype", "MOOC").size(), "free", filter(courses, "modeltype", "FREE").size(),
                "studentTotal", students,
                "replyTotal", db.where("discussions", "userId", str(me, "id"), "type", "1").size(),
                "originTotal", db.where("discussions", "userId", str(me, "id"), "type", "2").size());
        return ok(obj("teacher", teacher, "summary", summary, "courseList", rows));
    }

    // ---- courses

    private JsonObject course(JsonObject c) {
        int n = db.where("joins", "courseId", str(c, "id")).size();
        JsonObject t = user(str(c, "chargePerson"));
        JsonObject v = copy(c, "userCounts", n, "stuCount", String.valueOf(n),
                "inClassStatus", num(c, "courseStatus") == 1 ? "coming" : num(c, "courseStatus") == 3 ? "finish" : "ing",
                "schoolName", str(db.find("schools", "id", str(c, "schoolId")), "name"),
                "teacherName", str(t, "name"), "teacherImg", str(t, "image"), "jobTitleName", str(t, "jobTitleName"),
                "teacherDec", str(t, "description"), "teacherSchoolName", str(db.find("schools", "id", str(t, "schoolId")), "name"));
        if (me != null) {
            v.addProperty("learnProgress", progress(str(me, "id"), str(c, "id")));
        }
        return v;
    }

    private List<JsonObject> chapters(String courseId) {
        return sorted(db.where("catalogs", "cbiId", courseId, "parentId", 0));
    }

    private List<JsonObject> videos(String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : chapters(courseId)) {
            out.addAll(sorted(db.where("catalogs", "parentId", str(ch, "id"))));
        }
        return out;
    }

    private boolean finished(String userId, JsonObject video) {
        JsonObject w = db.find("watches", "userId", userId, "catId", str(video, "id"));
        return w != null && num(w, "runTime") >= num(video, "videoLength");
    }

    private int progress(String userId, String courseId) {
        List<JsonObject> all = videos(courseId);
        int done = 0;
        for (JsonObject v : all) {
            done += finished(userId, v) ? 1 : 0;
        }
        return all.isEmpty() ? 0 : done * 100 / all.size();
    }

    private double watchedSeconds(String userId, String courseId) {
        double total = 0;
        for (JsonObject w : db.where("watches", "userId", userId)) {
            if (courseId == null || courseId.equals(str(w, "courseId"))) {
                total += num(w, "runTime");
            }
        }
        return total;
    }

    private JsonObject courseDetail() {
        JsonObject c = db.find("courses", "id", p("courseId"));
        if (c == null) {
            return fail("1", "课程不存在");
        }
        String userId = uid();
        JsonArray chapters = new JsonArray();
        boolean open = true;
        for (JsonObject ch : chapters(str(c, "id"))) {
            JsonArray list = new JsonArray();
            for (JsonObject k : sorted(db.where("catalogs", "parentId", str(ch, "id")))) {
                boolean done = finished(userId, k);
                list.add(copy(k, "videoIsFinish", done ? 1 : 0, "classType", 1, "canBeLearn", open, "courseType", "1",
                        "teachVideo", str(k, "teachVideo"),
                        "totalHour", num(db.find("watches", "userId", userId, "catId", str(k, "id")), "runTime")));
                open = done;
            }
            chapters.add(copy(ch, "list", list));
        }
        return ok(obj("courseDetail", course(c), "courseCatalogList", chapters,
                "courseAnnouncement", newestFirst(db.where("announcements", "courseId", str(c, "id"))),
                "isLearn", db.find("joins", "userId", userId, "courseId", str(c, "id")) == null ? 1 : 2,
                "isLike", db.find("collects", "userId", userId, "courseId", str(c, "id")) == null ? 2 : 1));
    }

    private JsonObject courseStudy(String userId, String courseId) {
        JsonObject join = db.find("joins", "userId", userId, "courseId", courseId);
        List<JsonObject> exams = db.where("scores", "userId", userId, "courseId", courseId);
        double examScore = 0;
        for (JsonObject s : exams) {
            examScore += num(s, "score");
        }
        examScore = exams.isEmpty() ? 0 : examScore / exams.size();
        List<JsonObject> mine = db.where("discussions", "userId", userId, "courseId", courseId);
        int progress = progress(userId, courseId);
        return obj("totalHour", watchedSeconds(userId, courseId) / 3600.0, "offlineTime", num(join, "offlineTime") / 60.0, "certType", progress == 100 ? 1 : 0,
                "chapterRate", progress + "%", "chapterScoreAvg", String.valueOf(examScore), "homeworkRate", progress + "%",
                "notesTotal", String.valueOf(db.where("notes", "userId", userId, "courseId", courseId).size()),
                "questionTotal", String.valueOf(filter(mine, "parentId", "0").size()),
                "discussTotal", String.valueOf(mine.size()), "examScore", String.valueOf(examScore),
                "experScore", "0",
                "totalScore", String.valueOf(Math.round((examScore * 0.8 + Double.parseDouble("0" + str(join, "teachScore")) * 0.2) * 10) / 10.0),
                "joinTime", str(join, "joinTime"));
    }

    private JsonObject allScore(String userId, String courseId) {
        JsonObject s = courseStudy(userId, courseId);
        JsonObject join = db.find("joins", "userId", userId, "courseId", courseId);
        String[][] details = {{"学习时长", String.format("%.1f小时", s.get("totalHour").getAsDouble())}, {"线下学时", String.format("%.1f小时", s.get("offlineTime").getAsDouble())},
                {"章节完成率", str(s, "chapterRate")}, {"作业完成率", str(s, "homeworkRate")}, {"笔记", str(s, "notesTotal")},
                {"讨论", str(s, "discussTotal")}, {"提问", str(s, "questionTotal")}, {"考试成绩", str(s, "examScore")},
                {"教师评分", str(join, "teachScore")}, {"实验成绩", str(s, "experScore")}, {"总成绩", str(s, "totalScore")},
                {"证书等级", num(s, "certType") == 1 ? "合格" : "无"}};
        JsonArray list = new JsonArray();
        for (String[] d : details) {
            list.add(d[0] + ":" + d[1]);
        }
        return ok(obj("details", list, "joinTime", str(join, "joinTime")));
    }

    private List<JsonObject> week() {
        Set<String> courses = new HashSet<>();
        for (JsonObject j : db.where("joins", "userId", str(me, "id"))) {
            courses.add(str(j, "courseId"));
        }
        for (JsonObject c : db.where("courses", "chargePerson", str(me, "id"))) {
            courses.add(str(c, "id"));
        }
        List<JsonObject> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            String weekString = WEEK[day.getDayOfWeek().getValue() - 1];
            JsonArray list = new JsonArray();
            for (JsonObject t : db.where("timetable", "week", day.getDayOfWeek().getValue())) {
                if (courses.contains(str(t, "courseId"))) {
                    JsonObject c = db.find("courses", "id", str(t, "courseId"));
                    list.add(obj("courseName", str(c, "name"), "cbiId", num(c, "id"), "callTime", str(t, "callTime"),
                            "week", weekString, "name", str(t, "classroom")));
                }
            }
            days.add(obj("weekString", weekString, "timeDate", day.toString(), "havaOrNo", String.valueOf(list.size() > 0), "list", list));
        }
        return days;
    }

    private JsonObject myCourse() {
        JsonArray now = new JsonArray(), ready = new JsonArray(), end = new JsonArray();
        for (JsonObject j : db.where("joins", "userId", uid())) {
            JsonObject c = course(db.find("courses", "id", str(j, "courseId")));
            (num(c, "courseStatus") == 1 ? ready : num(c, "courseStatus") == 3 ? end : now).add(c);
        }
        return ok(obj("nowClass", now, "readyClass", ready, "endClass", end));
    }

    private JsonObject videoPause() {
        JsonObject w = db.find("watches", "userId", uid(), "catId", p("catId"));
        if (w == null) {
            w = db.add("watches", obj("userId", uid(), "catId", p("catId"), "courseId", p("courseId"), "runTime", 0));
        }
        double run = p("runTime").isEmpty() ? 0 : Double.parseDouble(p("runTime"));
        w.addProperty("runTime", Math.max(run, num(w, "runTime")));
        w.addProperty("modifyTime", now());
        return ok(null);
    }

    private JsonObject classComment() {
        List<JsonObject> list = newestFirst(db.where("comments", "courseId", p("courseId")));
        double sum = 0;
        for (JsonObject c : list) {
            sum += Double.parseDouble(str(c, "score"));
        }
        return ok(obj("count", list.size(), "score", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0, "evaList", page(list)));
    }

    private List<JsonObject> topics(String type, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.where("discussions", "courseId", courseId, "type", type, "parentId", "0")) {
            out.add(copy(d, "subCount", String.valueOf(db.where("discussions", "parentId", str(d, "id")).size())));
        }
        return newestFirst(out);
    }

    // ---- exams

    private JsonObject exam() {
        String type = p("type");
        return "1".equals(type) || "2".equals(type) ? db.find("exams", "courseId", p("courseId"), "type", type, "ccId", p("ccId"))
                : db.find("exams", "courseId", p("courseId"), "type", type);
    }

    private JsonObject examIsHave() {
        JsonObject e = exam();
        JsonObject cata = db.find("catalogs", "id", p("ccId"));
        String chapter = "1".equals(p("type")) ? str(cata, "parentId") : p("ccId");
        JsonObject out = obj("status", 1, "message", "暂无考试", "ccId", num(e, "ccId"),
                "cbiId", chapter.isEmpty() ? 0 : Integer.parseInt(chapter), "type", Integer.parseInt(p("type")));
        if (e != null) {
            String now = now();
            boolean early = now.compareTo(str(e, "begintime")) < 0;
            boolean late = now.compareTo(str(e, "endTime")) > 0;
            out.addProperty("status", early || late ? 1 : 0);
            out.addProperty("message", early ? "考试未开始" : late ? "考试已结束" : "");
        }
        return ok(out);
    }

    private JsonObject examBaseInfo() {
        JsonObject e = exam();
        if (e == null) {
            return ok(obj("commitStatus", 0, "stuScore", "0"));
        }
        JsonObject know = "1".equals(p("type")) ? db.find("catalogs", "id", str(e, "ccId")) : null;
        JsonObject chapter = know != null ? db.find("catalogs", "id", str(know, "parentId"))
                : "2".equals(p("type")) ? db.find("catalogs", "id", str(e, "ccId")) : null;
        JsonObject score = last(db.where("scores", "userId", str(me, "id"), "examId", str(e, "id")));
        return ok(obj("commitStatus", score == null ? 0 : 1, "stuScore", score == null ? "0" : str(score, "score"),
                "examTitle", obj("begintime", str(e, "begintime"), "endTime", str(e, "endTime"), "keepLong", num(e, "keepLong"),
                        "jigeScore", num(e, "jigeScore"), "courseName", str(db.find("courses", "id", str(e, "courseId")), "name"),
                        "chapterName", str(chapter, "title"), "chapterOrder", num(chapter, "catalogOrder"),
                        "knowledgeName", str(know, "title"), "catalogOrder", str(know, "catalogOrderStr"))));
    }

    private JsonObject getExam() {
        JsonObject e = exam();
        if (e == null) {
            return fail("1", "暂无考试");
        }
        JsonObject score = last(db.where("scores", "userId", str(me, "id"), "examId", str(e, "id")));
        JsonObject given = given(str(score, "answers"), str(score, "blankAnswers"));
        JsonArray sections = new JsonArray();
        JsonArray answers = new JsonArray();
        int order = 1;
        for (JsonElement s : e.getAsJsonArray("sections")) {
            JsonArray txarr = new JsonArray();
            for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                int options = "4".equals(str(question, "type")) ? str(question, "answer").split(",").length
                        : question.has("option") ? question.getAsJsonArray("option").size() : 0;
                txarr.add(obj("type", str(question, "type"), "title", str(question, "title"), "order", String.valueOf(order++),
                        "option", question.has("option") ? question.get("option") : new JsonArray(),
                        "myAnswer", given.has(str(question, "id")) ? joined(given.get(str(question, "id"))) : ""));
                answers.add(obj("id", num(question, "id"), "optionCount", options, "score", num(question, "score")));
            }
            sections.add(obj("title", str(s.getAsJsonObject(), "title"), "txarr", txarr));
        }
        return ok(obj("examination", obj("id", num(e, "id"), "endTimeToDate", str(e, "endTime"), "filePath", sections.toString()),
                "examAnswer", answers));
    }

    private JsonObject commitExam() {
        JsonObject e = db.find("exams", "id", p("exId"));
        if (e == null) {
            return fail("1", "考试不存在");
        }
        if (now().compareTo(str(e, "endTime")) > 0) {
            return fail("1", "考试已结束");
        }
        JsonObject given = given(p("answers"), p("blankAnswers"));
        double score = 0;
        for (JsonElement s : e.getAsJsonArray("sections")) {
            for (JsonElement q : s.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                JsonElement value = given.get(str(question, "id"));
                if (value != null && right(str(question, "type"), str(question, "answer"), value.getAsJsonArray())) {
                    score += num(question, "score");
                }
            }
        }
        db.add("scores", obj("userId", str(me, "id"), "examId", num(e, "id"), "courseId", str(e, "courseId"),
                "score", score, "answers", p("answers"), "blankAnswers", p("blankAnswers")));
        return ok(obj("score", score));
    }

    /** Submitted answers by question id: the app's answers and blankAnswers lists of {qid, value}. */
    private static JsonObject given(String... lists) {
        JsonObject given = new JsonObject();
        for (String list : lists) {
            if (!list.isEmpty()) {
                for (JsonElement a : JsonParser.parseString(list).getAsJsonArray()) {
                    given.add(str(a.getAsJsonObject(), "qid"), a.getAsJsonObject().get("value"));
                }
            }
        }
        return given;
    }

    private static String joined(JsonElement value) {
        List<String> v = new ArrayList<>();
        for (JsonElement x : value.getAsJsonArray()) {
            v.add(x.getAsString());
        }
        return String.join(",", v);
    }

    private static boolean right(String type, String answer, JsonArray value) {
        List<String> v = new ArrayList<>();
        for (JsonElement x : value) {
            v.add(x.getAsString().trim());
        }
        if ("1".equals(type) || "2".equals(type)) {
            char[] want = answer.replaceAll("[^A-F]", "").toCharArray();
            char[] got = String.join("", v).replaceAll("[^A-F]", "").toCharArray();
            Arrays.sort(want);
            Arrays.sort(got);
            return Arrays.equals(want, got);
        }
        return ("3".equals(type) || "4".equals(type)) && Arrays.asList(answer.split(",")).equals(v);
    }

    // ---- teacher

    private JsonObject courseStatics(JsonObject c) {
        if (c == null) {
            return fail("1", "课程不存在");
        }
        String id = str(c, "id");
        List<JsonObject> joins = db.where("joins", "courseId", id);
        // the 结课考试 figures are over the submissions of the course's final exam (type 3)
        JsonObject exam = db.find("exams", "courseId", id, "type", "3");
        List<JsonObject> scores = exam == null ? new ArrayList<>() : db.where("scores", "examId", str(exam, "id"));
        double sum = 0;
        int passing = 0;
        for (JsonObject s : scores) {
            sum += num(s, "score");
            passing += num(s, "score") >= num(exam, "jigeScore") ? 1 : 0;
        }
        double videoTotal = 0;
        for (JsonObject v : videos(id)) {
            videoTotal += num(v, "videoLength") / 60.0;
        }
        double learned = 0;
        for (JsonObject w : db.where("watches", "courseId", id)) {
            learned += num(w, "runTime") / 60.0;
        }
        List<JsonObject> talk = db.where("discussions", "courseId", id);
        return ok(obj("id", num(c, "id"), "name", str(c, "name"), "modelType", str(c, "modeltype"), "beginTime", str(c, "beginTime"),
                "schoolId", num(c, "schoolId"), "learnHour", num(c, "learnHour"), "studentTotal", joins.size(),
                "classNoteTotal", db.where("notes", "courseId", id).size(),
                "stuQuesTotal", filter(filter(talk, "type", "1"), "parentId", "0").size(),
                "teaDiscTotal", filter(filter(talk, "type", "2"), "parentId", "0").size(), "discussTotal", talk.size(),
                "videoTotal", videoTotal, "videoLearnTotal", learned, "vedioLength", (int) videoTotal,
                "examTotal", scores.size(), "avgScore", scores.isEmpty() ? 0 : Math.round(sum / scores.size() * 10) / 10.0,
                "passingNum", passing, "passingRate", scores.isEmpty() ? 0 : passing * 1.0 / scores.size(),
                "offlineTime", 0, "originTotal", filter(talk, "type", "2").size(), "totalScore", sum));
    }

    private List<JsonObject> knows(String courseId, boolean chapters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : chapters ? chapters(courseId) : videos(courseId)) {
            out.add(obj("id", num(k, "id"), "name", str(k, "title")));
        }
        return out;
    }

    private JsonObject addSign() {
        JsonObject r = "0".equals(p("id")) || p("id").isEmpty() ? null : db.find("signRooms", "id", p("id"));
        if (r == null) {
            r = db.add("signRooms", obj("createTime", now()));
            r.addProperty("qrcodePath", "upload/qrcode/" + num(r, "id") + ".png");
            r.addProperty("code", UUID.randomUUID().toString());
        }
        for (String k : new String[]{"userId", "courseId", "courseName", "callTime", "signStart", "signTimeLength", "lateMin", "lateMax",
                "knowId", "knowName"}) {
            r.addProperty(k, p(k));
        }
        r.addProperty("courseNum", str(db.find("courses", "id", p("courseId")), "courseNum"));
        return ok(null);
    }

    private JsonObject room(JsonObject r) {
        LocalDateTime call = LocalDateTime.parse(str(r, "callTime").substring(0, 16), MINUTE);
        LocalDateTime start = call.minusMinutes(num(r, "signStart"));
        LocalDateTime end = start.plusMinutes(num(r, "signTimeLength"));
        LocalDateTime lateEnd = call.plusMinutes(num(r, "lateMax"));
        LocalDateTime now = LocalDateTime.now();
        String courseId = str(r, "courseId");
        return copy(r, "callTime", call.format(TIME), "courseStartTime", call.format(TIME),
                "signStartTime", start.format(TIME), "signTime", start.format(TIME), "signETime", end.format(TIME),
                "lateStartTime", call.plusMinutes(num(r, "lateMin")).format(TIME), "lateSTime", call.plusMinutes(num(r, "lateMin")).format(TIME),
                "lateEndTime", lateEnd.format(TIME), "lateETime", lateEnd.format(TIME),
                "status", now.isBefore(start) ? 1 : now.isAfter(lateEnd) ? 3 : 2,
                "catId", num(r, "knowId"), "stuCnt", db.where("joins", "courseId", courseId).size(),
                "time", call.format(TIME));
    }

    private JsonObject signDetail(JsonObject r) {
        JsonObject v = room(r);
        JsonArray signed = new JsonArray(), late = new JsonArray(), none = new JsonArray();
        for (JsonObject j : db.where("joins", "courseId", str(r, "courseId"))) {
            JsonObject s = db.find("signs", "roomId", str(r, "id"), "userId", str(j, "userId"));
            JsonObject who = obj("userId", num(j, "userId"), "userName", str(user(str(j, "userId")), "name"));
            (s == null ? none : "late".equals(str(s, "status")) ? late : signed).add(who);
        }
        v.add("signList", signed);
        v.add("lateList", late);
        v.add("nosignList", none);
        v.addProperty("signCnt", signed.size());
        v.addProperty("lateCnt", late.size());
        v.addProperty("noSignCnt", none.size());
        return v;
    }

    // A student's rooms in their courses: today's not signed and not ended, or the history (signed or ended).
    private List<JsonObject> studentSigns(boolean today) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : db.where("joins", "userId", str(me, "id"))) {
            for (JsonObject r : db.where("signRooms", "courseId", str(j, "courseId"))) {
                JsonObject v = room(r);
                JsonObject s = db.find("signs", "roomId", str(r, "id"), "userId", str(me, "id"));
                if (today && s == null && num(v, "status") < 3 && str(r, "callTime").startsWith(LocalDate.now().toString())) {
                    out.add(v);
                } else if (!today && (s != null || num(v, "status") == 3)) {
                    out.add(copy(v, "signType", s == null ? 0 : "late".equals(str(s, "status")) ? 2 : 1, "stuSignTime", str(s, "signTime")));
                }
            }
        }
        return out;
    }

    private JsonObject courseSignIn() {
        JsonObject r = db.find("signRooms", "id", p("roomId"));
        if (r == null || !p("code").equals(str(r, "code"))) {
            return fail("1", "二维码无效");
        }
        if (db.find("joins", "userId", str(me, "id"), "courseId", str(r, "courseId")) == null) {
            return fail("1", "未加入该课程");
        }
        if (db.find("signs", "roomId", str(r, "id"), "userId", str(me, "id")) != null) {
            return fail("1", "已经签到");
        }
        JsonObject v = room(r);
        if (num(v, "status") != 2) {
            return fail("1", num(v, "status") == 1 ? "签到未开始" : "签到已结束");
        }
        db.add("signs", obj("roomId", num(r, "id"), "userId", num(me, "id"), "imei", p("imei"),
                "status", now().compareTo(str(v, "lateStartTime")) < 0 ? "sign" : "late", "signTime", now()));
        return ok(obj("list", studentSigns(true)));
    }

    private JsonObject student(JsonObject u, String courseId) {
        JsonObject s = courseStudy(str(u, "id"), courseId);
        JsonObject join = db.find("joins", "userId", str(u, "id"), "courseId", courseId);
        int done = progress(str(u, "id"), courseId);
        return obj("id", num(join, "id"), "userId", num(u, "id"), "userName", str(u, "name"), "stuNum", str(u, "studentNumber"),
                "courseId", Integer.parseInt(courseId), "schoolId", num(u, "schoolId"), "createTime", str(join, "joinTime"),
                "homeworkPercent", (double) done, "chapterPercent", String.valueOf(done),
                "testScoreAVG", Double.parseDouble(str(s, "examScore")), "finishClassScore", Double.parseDouble(str(s, "examScore")),
                "totalScore", Double.parseDouble(str(s, "totalScore")), "teachScore", Double.parseDouble("0" + str(join, "teachScore")),
                "totalHour", s.get("totalHour"), "totalClassnote", Integer.parseInt(str(s, "notesTotal")),
                "totalDiscuss", Integer.parseInt(str(s, "discussTotal")), "totalQuestion", Integer.parseInt(str(s, "questionTotal")));
    }

    private JsonObject searchStudents() {
        String school = str(me, "schoolId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : db.where("joins", "courseId", p("courseId"))) {
            JsonObject u = user(str(j, "userId"));
            String s = str(u, "schoolId");
            boolean type = "0".equals(p("type")) ? s.equals(school) : "1".equals(p("type")) ? !s.equals(school) && !s.equals("0")
                    : !"2".equals(p("type")) || s.equals("0") || s.isEmpty();
            if (type && (str(u, "name").contains(p("search")) || str(u, "studentNumber").contains(p("search")))) {
                out.add(student(u, p("courseId")));
            }
        }
        return ok(obj("students", page(out)));
    }

    // ---- helpers

    private String p(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private String uid() {
        return p("userId").isEmpty() ? str(me, "id") : p("userId");
    }

    private JsonObject user(Object id) {
        return db.find("users", "id", id);
    }

    private String config(String key) {
        return str(db.find("configs", "key", key), "value");
    }

    private JsonObject params(String... keys) {
        JsonObject row = new JsonObject();
        for (String k : keys) {
            row.addProperty(k, p(k));
        }
        row.addProperty("createTime", now());
        return row;
    }

    private JsonObject withUser(JsonObject row, JsonObject user) {
        row.addProperty("userId", num(user, "id"));
        row.addProperty("userName", str(user, "name"));
        row.addProperty("userType", num(user, "userType"));
        row.addProperty("createTime", now());
        row.addProperty("createTimeStr", now());
        return row;
    }

    private List<JsonObject> page(List<JsonObject> rows) {
        if (p("pageSize").isEmpty()) {
            return rows;
        }
        int size = Integer.parseInt(p("pageSize"));
        int from = Math.min(rows.size(), (Math.max(1, p("currentPage").isEmpty() ? 1 : Integer.parseInt(p("currentPage"))) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (str(r, key).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Double.parseDouble("0" + str(a, "catalogOrder")), Double.parseDouble("0" + str(b, "catalogOrder")));
            }
        });
        return rows;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = str(b, "createTime").compareTo(str(a, "createTime"));
                return c != 0 ? c : num(b, "id") - num(a, "id");
            }
        });
        return rows;
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static boolean has(JsonObject row, String key, String id) {
        return Arrays.asList(str(row, key).split(",")).contains(id);
    }

    private static void addTo(JsonObject row, String key, String id) {
        if (row != null && !has(row, key, id)) {
            row.addProperty(key, str(row, key).isEmpty() ? id : str(row, key) + "," + id);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    static JsonObject ok(Object data) {
        JsonObject out = obj("code", "200", "message", "成功");
        if (data != null) {
            out.add("data", json(data));
        }
        return out;
    }

    static JsonObject fail(String code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonObject copy(JsonObject row, Object... keyValues) {
        JsonObject out = row.deepCopy();
        for (Map.Entry<String, JsonElement> e : obj(keyValues).entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            out.add((String) keyValues[i], json(keyValues[i + 1]));
        }
        return out;
    }

    private static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray out = new JsonArray();
            for (Object o : (Collection<?>) value) {
                out.add(json(o));
            }
            return out;
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
