package com.zalvetix.sign;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import server.StubServer;

/** Adds a sign-in session of the teacher's course 101 whose class starts the given minutes from now. */
class SignRooms {

    static JsonObject add(StubServer server, int minutes, int signStart, int length, int lateMin, int lateMax) throws InterruptedException {
        // Today's lists hold only classes called today: near midnight, wait for the new day.
        while (LocalDateTime.now().plusMinutes(minutes + 1).toLocalDate().isAfter(LocalDate.now())) {
            Thread.sleep(1000);
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", 1);
        r.addProperty("courseId", 101);
        r.addProperty("courseName", "数据结构");
        r.addProperty("courseNum", "CS201");
        r.addProperty("knowId", 211);
        r.addProperty("knowName", "数据结构的基本概念");
        r.addProperty("callTime", LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.addProperty("signStart", signStart);
        r.addProperty("signTimeLength", length);
        r.addProperty("lateMin", lateMin);
        r.addProperty("lateMax", lateMax);
        r.addProperty("qrcodePath", "upload/qrcode/test.png");
        r.addProperty("code", "code-" + minutes);
        return server.store.add("signRooms", r);
    }
}
