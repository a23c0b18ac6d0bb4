/*
 * Builds its endpoint URLs once, in the constructor: it reads the server address saved under
 * "serviceIot", appends "app/" and then each endpoint name, and stores the results in public
 * fields. An instance keeps the address it read, so after the saved server changes a new instance
 * is needed to get URLs for the new server.
 */
package com.zalvetix.common.constant;

import android.content.Context;

import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.utils.SpUtils;

/**
 * 接口地址: 服务器地址 (SpUtils "serviceIot") + "app/" + 接口名
 */
public class ConstantNetUtils {

    /**
     * Each field holds one full endpoint URL; names mostly match their path in upper case, but
     * several similar names map to different paths.
     */
    public String ADDPUBLIC, ADD_MESSAGE, ADD_SIGN, ANSWER, CANCEL_COLLECT, CATEGORY_LIST, CERTIFICATE, CHECKISFIRST,
            CHECK_SIGNIN, CLASSTEST, CLASS_COMMENT, COLLECT, COMMIT, COMMITEXAM, COURSE, COURSENEW, COURSESIGN,
            COURSE_DETAIL, COURSE_LIST, COURSE_STATICS, COURSE_WEEK, DELETEBIND, DELETEPUBLIC, DELETESIGN,
            DELETE_MESSAGE, DISCUSSLIST, EXAMISHAVE, FAVORITE_COURSE, FEEDBACK, GETCONFIG, GETEXAM,
            GETEXAMBASEINFO, GETMESSAGE, GETMOOKCONFIG, GETMOREMINI, GETVERSION, GETVERSIONTIME, GET_CATA,
            GET_COURSE, GET_SIGN, HOMEPAGE, JOIN_CLASS, LOGIN, LOGOUT, MESSAGE, MESSAGECODE, MESSAGE_DETAIL,
            MINE_MESSAGE, MY_COURSE, NOTE, NOTELIST, PRODETAIL, PROLIST, PUBLIC_COLUMN, RE_PSD, RE_TEACHER_PSD,
            SAVE_TEACHER_SCORE, SEARCH_SCHOOL_STU, SENDMESSAGE, SIGNDETAIL, SPLASH, STUINFO, STUPRO, STU_INFO,
            TEACHERCOURSELIST, TEACHERHISTORYSIGN, TEACHERINFO, TEACHER_ADD_DISCUSS, TEACHER_COURSE_WEEK,
            TEACHER_DELETE_DISCUSS, TEACHER_DELETE_MESSAGE, TEACHER_EDIT_DISCUSS, TEACHER_PUBLIC_COLUMN,
            TEACHER_REPLAY_DIS, TO_SIGNIN, UAUALPRO, UPDATA_MESSAGE, UPDATEPUBLIC, UPDATEVIDEOTIME,
            UPDATEWATCHTIME, UPDATE_MESSAGE, VIDEOFPAUSE, WEBVIEWREGISTER, WEEK_SIGN;

    public ConstantNetUtils() {
        // Uses the application instance, so it must not run before LeXunApplication.onCreate has
        // set it.
        this(LeXunApplication.get());
    }

    public ConstantNetUtils(Context context) {
        // "app/" is appended directly, so the saved address must end with a slash; a saved address
        // S gives the base S + "app/".
        String base = SpUtils.getString(context, "serviceIot") + "app/";
        // Each URL below is the base plus a fixed path, so ADDPUBLIC becomes S + "app/addpublic".
        ADDPUBLIC = base + "addpublic";
        ADD_MESSAGE = base + "add_message";
        ADD_SIGN = base + "add_sign";
        ANSWER = base + "answer";
        CANCEL_COLLECT = base + "cancel_collect";
        CATEGORY_LIST = base + "category_list";
        CERTIFICATE = base + "certificate";
        CHECKISFIRST = base + "checkisfirst";
        CHECK_SIGNIN = base + "check_signin";
        CLASSTEST = base + "classtest";
        CLASS_COMMENT = base + "class_comment";
        COLLECT = base + "collect";
        // COMMIT and COMMITEXAM are separate paths, "commit" and "commitexam".
        COMMIT = base + "commit";
        COMMITEXAM = base + "commitexam";
        COURSE = base + "course";
        COURSENEW = base + "coursenew";
        COURSESIGN = base + "coursesign";
        COURSE_DETAIL = base + "course_detail";
        COURSE_LIST = base + "course_list";
        COURSE_STATICS = base + "course_statics";
        COURSE_WEEK = base + "course_week";
        DELETEBIND = base + "deletebind";
        DELETEPUBLIC = base + "deletepublic";
        DELETESIGN = base + "deletesign";
        // DELETE_MESSAGE and TEACHER_DELETE_MESSAGE are distinct paths.
        DELETE_MESSAGE = base + "delete_message";
        DISCUSSLIST = base + "discusslist";
        EXAMISHAVE = base + "examishave";
        FAVORITE_COURSE = base + "favorite_course";
        FEEDBACK = base + "feedback";
        GETCONFIG = base + "getconfig";
        GETEXAM = base + "getexam";
        GETEXAMBASEINFO = base + "getexambaseinfo";
        GETMESSAGE = base + "getmessage";
        GETMOOKCONFIG = base + "getmookconfig";
        GETMOREMINI = base + "getmoremini";
        // GETVERSION and GETVERSIONTIME share a prefix but are separate paths.
        GETVERSION = base + "getversion";
        GETVERSIONTIME = base + "getversiontime";
        GET_CATA = base + "get_cata";
        GET_COURSE = base + "get_course";
        GET_SIGN = base + "get_sign";
        HOMEPAGE = base + "homepage";
        JOIN_CLASS = base + "join_class";
        // With saved address S, LOGIN is S + "app/login" and LOGOUT is S + "app/logout".
        LOGIN = base + "login";
        LOGOUT = base + "logout";
        MESSAGE = base + "message";
        MESSAGECODE = base + "messagecode";
        MESSAGE_DETAIL = base + "message_detail";
        MINE_MESSAGE = base + "mine_message";
        MY_COURSE = base + "my_course";
        NOTE = base + "note";
        NOTELIST = base + "notelist";
        PRODETAIL = base + "prodetail";
        PROLIST = base + "prolist";
        PUBLIC_COLUMN = base + "public_column";
        // RE_PSD and RE_TEACHER_PSD are likewise separate paths.
        RE_PSD = base + "re_psd";
        RE_TEACHER_PSD = base + "re_teacher_psd";
        SAVE_TEACHER_SCORE = base + "save_teacher_score";
        SEARCH_SCHOOL_STU = base + "search_school_stu";
        SENDMESSAGE = base + "sendmessage";
        SIGNDETAIL = base + "signdetail";
        SPLASH = base + "splash";
        // STUINFO and STU_INFO differ only by the underscore but reach different paths, "stuinfo"
        // and "stu_info".
        STUINFO = base + "stuinfo";
        STUPRO = base + "stupro";
        STU_INFO = base + "stu_info";
        TEACHERCOURSELIST = base + "teachercourselist";
        TEACHERHISTORYSIGN = base + "teacherhistorysign";
        TEACHERINFO = base + "teacherinfo";
        TEACHER_ADD_DISCUSS = base + "teacher_add_discuss";
        TEACHER_COURSE_WEEK = base + "teacher_course_week";
        TEACHER_DELETE_DISCUSS = base + "teacher_delete_discuss";
        TEACHER_DELETE_MESSAGE = base + "teacher_delete_message";
        TEACHER_EDIT_DISCUSS = base + "teacher_edit_discuss";
        TEACHER_PUBLIC_COLUMN = base + "teacher_public_column";
        TEACHER_REPLAY_DIS = base + "teacher_replay_dis";
        TO_SIGNIN = base + "to_signin";
        // The path keeps the field's spelling, "uaualpro".
        UAUALPRO = base + "uaualpro";
        // UPDATA_MESSAGE and UPDATE_MESSAGE are two paths, "updata_message" and "update_message";
        // changing either spelling changes the URL it points to.
        UPDATA_MESSAGE = base + "updata_message";
        UPDATEPUBLIC = base + "updatepublic";
        // UPDATEVIDEOTIME and UPDATEWATCHTIME are separate paths too.
        UPDATEVIDEOTIME = base + "updatevideotime";
        UPDATEWATCHTIME = base + "updatewatchtime";
        UPDATE_MESSAGE = base + "update_message";
        VIDEOFPAUSE = base + "videofpause";
        WEBVIEWREGISTER = base + "webviewregister";
        // Last field assigned; any field added to the declaration must get its own assignment
        // here, or it stays null.
        WEEK_SIGN = base + "week_sign";
    }
}
