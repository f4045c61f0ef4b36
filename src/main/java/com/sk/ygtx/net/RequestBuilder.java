/*
 * Turns app-level arguments into the encrypted "params" strings and multipart bodies that the
 * server API expects. Each static method fills a fresh JSONObject under the server's field names
 * and, in most cases, passes the plaintext JSON to CommonHelper.reportEvent with a numeric event
 * code. It then encrypts the JSON text with DesCipher under the same key literal used throughout
 * the class. The upload methods place that encrypted string in a "params" form part next to a
 * "module" code and the file itself. The class holds no fields and shares no state, so the methods
 * are independent and can be called in any order from any thread.
 */
package com.sk.ygtx.net;

import android.text.TextUtils;

import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmSubEntity;

import app.codec.DesCipher;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the encrypted "params" payloads (and multipart bodies) sent to the server API.
 */
public class RequestBuilder {
    /**
     * Builds the login payload from the two credentials plus a fixed client marker of "android".
     * Unlike most builders here it makes no reportEvent call, so nothing is reported before
     * encryption.
     */
    public static String login(String loginName, String password) {
        // Every builder starts from an empty JSONObject. On Android's org.json, putting a null
        // value removes the key, so a null String argument leaves that field out of the payload
        // instead of sending JSON null.
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("loginname", loginName);
            reqObj.put("password", password);
            reqObj.put("client", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // DesCipher.encrypt turns the JSON text into the transport string. Every builder in this
        // class passes the same key literal, so a key change on the server has to be mirrored in
        // each call.
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds a filtered question-list query where zero ids and unrecognised labels mean "no
     * filter" by leaving their keys out. It matches getFilteredQuestions except that it sends no
     * menutype.
     */
    public static String getFilteredQuestionsByCount(String sessionId, int subjectId, int gradeId, String status, String type, String keywords, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            // A zero id means "any", so the key is omitted rather than sent as 0. For example,
            // subjectId 0 and gradeId 5 put only "gradeid":5.
            if (subjectId != 0) {
                reqObj.put("subjectid", subjectId);
            }
            if (gradeId != 0) {
                reqObj.put("gradeid", gradeId);
            }
            // Switching on a null String throws NullPointerException, which the JSONException
            // catch does not handle. status and type must therefore be non-null; pass a label
            // matching no case to skip the filter.
            switch (status) {
                // The unanswered label (未答) maps to replystatus 0 and the answered label (已答) to
                // 1. Any other label sends no replystatus, so the server sees no status filter.
                case "未答":
                    reqObj.put("replystatus", 0);
                    break;
                case "已答":
                    reqObj.put("replystatus", 1);
                    break;
                default:
            }
            // The paid label (付费) maps to money 1 and the free label (免费) to money 0. Any other
            // label leaves money out.
            switch (type) {
                case "付费":
                    reqObj.put("money", 1);
                    break;
                case "免费":
                    reqObj.put("money", 0);
                    break;
                default:
            }
            // keywords and pagenum are put unconditionally, so the page number is present even
            // when every filter is absent.
            reqObj.put("keywords", keywords);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // reportEvent receives the plaintext JSON before encryption, tagged with an event code;
        // getFilteredQuestions reports under the same code 1001.
        CommonHelper.reportEvent(1001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the SMS request kind as smsid and the phone number as mobile, alongside the session
     * id.
     */
    public static String sendSms(String sessionId, int smsType, String telephone) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("smsid", smsType);
            reqObj.put("mobile", telephone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports the plaintext request, including the phone number, before it is encrypted.
        CommonHelper.reportEvent(10014004, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same filter rules as getFilteredQuestionsByCount, plus an unconditional menutype. Trace:
     * subjectId 0, gradeId 0, the answered label, the free label, pageNum 2 and menuType 1 give
     * sessionid, replystatus 1, money 0, keywords, pagenum 2 and menutype 1, with no subjectid or
     * gradeid.
     */
    public static String getFilteredQuestions(String sessionId, int subjectId, int gradeId, String status, String type, String keywords, int pageNum, int menuType) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            // Zero subject or grade ids are skipped, exactly as in the sibling method, so the two
            // builders stay interchangeable apart from menutype.
            if (subjectId != 0) {
                reqObj.put("subjectid", subjectId);
            }
            if (gradeId != 0) {
                reqObj.put("gradeid", gradeId);
            }
            // status must be non-null here too; a null label throws NullPointerException past the
            // JSONException catch.
            switch (status) {
                case "未答":
                    reqObj.put("replystatus", 0);
                    break;
                case "已答":
                    reqObj.put("replystatus", 1);
                    break;
                default:
            }
            // type is mapped the same way as in the sibling method: paid gives money 1, free gives
            // money 0, anything else omits money.
            switch (type) {
                case "付费":
                    reqObj.put("money", 1);
                    break;
                case "免费":
                    reqObj.put("money", 0);
                    break;
                default:
            }
            reqObj.put("keywords", keywords);
            reqObj.put("pagenum", pageNum);
            // menutype is the only field that distinguishes this payload from
            // getFilteredQuestionsByCount's.
            reqObj.put("menutype", menuType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }


    /**
     * Builds the question-submit payload. The file record ids are copied in list order into a
     * "fileids" array, and status is always 1.
     */
    public static String submitQuestion(String sessionId, String content, int questionId, int orderId, List<Integer> fileRecordIds) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("content", content);
            reqObj.put("questionid", questionId);
            reqObj.put("orderid", orderId);
            // The array is built even when no ids are given, so an empty list still sends
            // "fileids":[] and the key is always present.
            JSONArray fileIdArr = new JSONArray();
            // The indexed loop needs a non-null list; a null list throws NullPointerException,
            // which the JSONException catch does not handle.
            for (int i = 0; i < fileRecordIds.size(); i++) {
                fileIdArr.put(fileRecordIds.get(i));
            }
            reqObj.put("fileids", fileIdArr);
            // status is hard-coded to 1 for every submission made through this builder.
            reqObj.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1006, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Requests one question's detail by its int id; the id goes into the JSON as a number.
     */
    public static String getQuestionDetail(String sessionId, int questionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionid", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1004, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Carries only the mobile number, with no session id and no reportEvent call.
     */
    public static String signMobile(String mobile) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds a registration payload. The mobile argument is sent under the "username" key, and
     * client is fixed to "android".
     */
    public static String register(String usertype, String xueduan, String sex, String mobile, String password) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("usertype", usertype);
            reqObj.put("xueduan", xueduan);
            reqObj.put("sex", sex);
            // The server sees the phone number as the account name; no separate mobile key is sent
            // by this builder.
            reqObj.put("username", mobile);
            reqObj.put("password", password);
            reqObj.put("client", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The plaintext JSON reported here includes the password field.
        CommonHelper.reportEvent(1000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Carries the SMS id together with the new password; no event is reported.
     */
    public static String resetPassword(String sessionId, int smsId, String newPassword) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("smsid", smsId);
            reqObj.put("newpassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Wraps only the session id and reports nothing, the same payload shape as signSessionOnly.
     */
    public static String getSessionInfo(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * All ids arrive as Strings and are forwarded unchanged, so they reach the server as JSON
     * strings, not numbers.
     */
    public static String getQuestionList(String sessionId, String subjectId, String gradeId, String typeId, String partId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("typeid", typeId);
            reqObj.put("partid", partId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getStatistics reports under the same event code 60003100.
        CommonHelper.reportEvent(60003100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards grade and part ids as given, with no zero or empty filtering.
     */
    public static String getPartList(String sessionId, String gradeId, String partId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("partid", partId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(80002100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards three version strings and three area strings, each under a key of the same name as
     * its parameter.
     */
    public static String getVersionAreaList(String sessionId, String versionsx, String versionyw, String versionyy, String areasx, String areayw, String areayy) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("versionsx", versionsx);
            reqObj.put("versionyw", versionyw);
            reqObj.put("versionyy", versionyy);
            reqObj.put("areasx", areasx);
            reqObj.put("areayw", areayw);
            reqObj.put("areayy", areayy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10022000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Wraps the session id only and reports it under its own event code.
     */
    public static String getUserInfo(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(13001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards each profile field as a String. A null argument drops its key, so the server
     * receives only the non-null fields.
     */
    public static String updateProfile(String sessionId, String sex, String birthday, String descript, String gradeId, String className, String joinSchoolTime) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("sex", sex);
            reqObj.put("birthday", birthday);
            reqObj.put("descript", descript);
            reqObj.put("gradeid", gradeId);
            reqObj.put("classname", className);
            reqObj.put("joinschooltime", joinSchoolTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(80002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds one answer item per map entry, using the entry's key as "cardid". Unlike
     * submitAnswers, no entry is skipped.
     */
    public static String submitKnowledgeAnswers(String sessionId, String bookId, String bookContentId, Map<Integer, KnowledgeSumTmSubEntity> submitData) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            JSONArray answerArr = new JSONArray();
            // Items follow the map's own iteration order; an empty map yields "answer":[].
            for (Map.Entry<Integer, KnowledgeSumTmSubEntity> entry : submitData.entrySet()) {
                // Each map value must be non-null. Calling a getter on a null value throws
                // NullPointerException, which is not caught.
                KnowledgeSumTmSubEntity answer = entry.getValue();
                JSONObject itemObj = new JSONObject();
                itemObj.put("cardstateid", answer.getCardstateid());
                itemObj.put("descript", answer.getDescript());
                itemObj.put("cardid", entry.getKey());
                answerArr.put(itemObj);
            }
            reqObj.put("answer", answerArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // submitAnswers reports under this same event code 16005000.
        CommonHelper.reportEvent(16005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds an answer-submission payload from questionId-to-answer and questionId-to-reason maps.
     * Empty answers are left out of the array.
     */
    public static String submitAnswers(String sessionId, String bookId, String bookContentId, String examType, Map<Integer, String> submitData, Map<Integer, String> reasons) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("examtype", examType);
            JSONArray answerArr = new JSONArray();
            for (Map.Entry<Integer, String> entry : submitData.entrySet()) {
                String answer = entry.getValue();
                // TextUtils.isEmpty treats null and "" alike. For example, {7:"A", 8:""} yields a
                // single item, for question 7.
                if (!TextUtils.isEmpty(answer)) {
                    JSONObject itemObj = new JSONObject();
                    itemObj.put("type", answer);
                    itemObj.put("questionid", entry.getKey());
                    // A question missing from reasons gives a null get result, and that put then
                    // leaves reasonid out of the item. reasons itself must be a non-null map.
                    itemObj.put("reasonid", reasons.get(entry.getKey()));
                    answerArr.put(itemObj);
                }
            }
            // The array is attached even when every answer was skipped, so the key is present with
            // an empty array.
            reqObj.put("answer", answerArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(16005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Pairs the session id with a type string; nothing is reported.
     */
    public static String signType(String sessionId, String type) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Needs no session id: it sends the two account identifiers plus the fixed android client
     * marker.
     */
    public static String bindWechat(String unionId, String appOpenId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("unionid", unionId);
            reqObj.put("appopenid", appOpenId);
            reqObj.put("client", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1001003, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Wraps the session id only; it reports under the same code as getQuestionList.
     */
    public static String getStatistics(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(60003100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the session and book id for per-book statistics.
     */
    public static String getBookStatistics(String sessionId, String bookId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(60004000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same fields as getBookStatistics but reported under a different event code.
     */
    public static String getBookRecord(String sessionId, String bookId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(60006100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds a multipart image upload. No reportEvent call is made; the encrypted session JSON
     * travels inside the form.
     */
    public static RequestBody uploadImage(File file, String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("module", String.valueOf(10014001))
                .addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        return body;
    }

    /**
     * pageNum goes in as a JSON number.
     */
    public static String getPageList(String sessionId, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(3001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Here pageNum is a String, so pagenum reaches the server as a JSON string rather than the
     * number getPageList sends.
     */
    public static String getPageInfo(String sessionId, String pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10016000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards the subject id as a String under its own event code.
     */
    public static String getSubjectInfo(String sessionId, String subjectId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(62000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The entered code is sent as "randomcode" and the user type as a numeric "type".
     */
    public static String verifyRandomCode(String sessionId, String inputCode, int userType) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("randomcode", inputCode);
            reqObj.put("type", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(9005, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Carries only the xueduan id, with no session id, and still reports the event.
     */
    public static String getXueduanDetail(String xueduanId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("xueduanid", xueduanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1001400625, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the xueduan value under the key "xueduan"; getXueduanSet sends a similar argument
     * under "xueduanid".
     */
    public static String getSubjectList(String sessionId, String xueduan) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("xueduan", xueduan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(2001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards book, page, type and comment-type strings unchanged.
     */
    public static String getPageContent(String sessionId, String bookId, String pageNum, String type, String commentType) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("pagenum", pageNum);
            reqObj.put("type", type);
            reqObj.put("commenttype", commentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(60005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The bookId argument is sent under the key "pdfbookid", not "bookid".
     */
    public static String getPdfBookInfo(String sessionId, String bookId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pdfbookid", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(23000200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Carries the order id and the pay password. The plaintext JSON reported before encryption
     * contains that password.
     */
    public static String payOrder(String sessionId, String orderId, String payPasswd) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("orderid", orderId);
            reqObj.put("paypwd", payPasswd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12002100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards address, coupon and invoice ids. A null one drops its key, which lets callers omit
     * an optional coupon or invoice.
     */
    public static String createOrderWithInvoice(String sessionId, String addressId, String couponsId, String invoiceId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("addressid", addressId);
            reqObj.put("couponsid", couponsId);
            reqObj.put("invoiceid", invoiceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001600, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Extends createOrderWithInvoice's fields with product id and quantity, both as Strings, and
     * reports under its own code.
     */
    public static String createProductOrder(String sessionId, String addressId, String couponsId, String invoiceId, String proid, String proNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("addressid", addressId);
            reqObj.put("couponsid", couponsId);
            reqObj.put("invoiceid", invoiceId);
            reqObj.put("proid", proid);
            reqObj.put("pronum", proNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001500, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The xueduan argument is sent under "xueduanid".
     */
    public static String getXueduanSet(String sessionId, String xueduan) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("xueduanid", xueduan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12009000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 12001200 with submitBasketCoupon; this variant carries a product id and
     * quantity instead of a basket id.
     */
    public static String submitBasketProduct(String sessionId, String type, String proid, String pronum, String couponsid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("proid", proid);
            reqObj.put("pronum", pronum);
            reqObj.put("couponsid", couponsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same event code as submitBasketProduct but identifies the basket row by basketid.
     */
    public static String submitBasketCoupon(String sessionId, String type, String basketid, String couponsid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("basketid", basketid);
            reqObj.put("couponsid", couponsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Removes by basket id and coupon id under event code 12001300.
     */
    public static String submitBasketRemove(String sessionId, String basketid, String couponsid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("basketid", basketid);
            reqObj.put("couponsid", couponsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001300, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session-only payload with no event report.
     */
    public static String signSessionOnly(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Pairs the session with the xueduan value and reports nothing.
     */
    public static String signXueduanParams(String sessionId, String xueduan) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("xueduan", xueduan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards three path strings from earlier uploads. Any null path is omitted, not sent as
     * null.
     */
    public static String submitPhotos(String sessionId, String photopath, String saveimgpath, String answerimgpath) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("photopath", photopath);
            reqObj.put("saveimgpath", saveimgpath);
            reqObj.put("answerimgpath", answerimgpath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(11002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Requests book info by id under its own event code.
     */
    public static String getBookInfo(String sessionId, String bookId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(100001002, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the pay password for checking; it appears in the reported plaintext.
     */
    public static String verifyPayPassword(String sessionId, String payPsd) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("paypwd", payPsd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1007, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 23000000 with getBookCatalog. This one sends pagenum as a number and no
     * xueduanid.
     */
    public static String getBookList(String sessionId, int pageNum, String subjectId, String gradeId, String areaId, String bookTypeId, String versionId, String part) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pagenum", pageNum);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("areaid", areaId);
            reqObj.put("booktypeid", bookTypeId);
            reqObj.put("versionid", versionId);
            reqObj.put("part", part);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(23000000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The term argument is sent under the key "semester", together with the pay password.
     */
    public static String payForSemester(String sessionId, String term, String payPsd) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("semester", term);
            reqObj.put("paypwd", payPsd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(14002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same "semester" mapping as payForSemester, without a password.
     */
    public static String getSemesterInfo(String sessionId, String term) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("semester", term);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(14003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Parameter order is questionId then orderId; getQuestionOrder takes them the other way round.
     */
    public static String submitQuestionOrder(String sessionId, int questionId, int orderId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionid", questionId);
            reqObj.put("orderid", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1005, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Takes orderId before questionId. Callers must not copy argument order from
     * submitQuestionOrder, because both ids are plain ints and a swap compiles silently.
     */
    public static String getQuestionOrder(String sessionId, int orderId, int questionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("orderid", orderId);
            reqObj.put("questionid", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1008, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Adds a free-text description to the question and order pair.
     */
    public static String submitQuestionDescript(String sessionId, int questionId, int orderId, String descript) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionid", questionId);
            reqObj.put("orderid", orderId);
            reqObj.put("descript", descript);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1009, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends typeId under "typeid"; it shares event code 13005000 with bindAppliance and
     * unbindAppliance.
     */
    public static String getTypeDetail(String sessionId, String typeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("typeid", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(13005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The typeId argument goes under the key "type", and pageNum as a number.
     */
    public static String getTypeList(String sessionId, String typeId, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", typeId);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10013000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same keys as getTypeList, but pagenum is a String here and the event code differs.
     */
    public static String getTypeListByPage(String sessionId, String type, String pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10015000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends typeId under "typeid".
     */
    public static String getTypeCatalog(String sessionId, String typeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("typeid", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends typeId under "type", unlike getTypeCatalog.
     */
    public static String getTypeInfo(String sessionId, String typeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(30001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards content id, comment type, type and page strings for a book comment.
     */
    public static String submitBookComment(String sessionId, String bookContentId, String commentType, String type, String pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("commenttype", commentType);
            reqObj.put("type", type);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20010400, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session-only request that is still reported.
     */
    public static String getFileList(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(40001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same fields as getFileData but with no event report.
     */
    public static String getFileInfo(String sessionId, String fileId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("fileid", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same fields as getFileInfo, reported under code 22222.
     */
    public static String getFileData(String sessionId, String fileId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("fileid", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22222, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Converts each content id to a String before adding it, so [12, 40] is sent as ["12","40"].
     */
    public static String submitBookContentIds(String sessionId, String bookId, List<Integer> bookContentIds) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            JSONArray contentIdArr = new JSONArray();
            // The enhanced for-loop unboxes each Integer to int, so a null element throws
            // NullPointerException, which is not caught.
            for (int contentId : bookContentIds) {
                contentIdArr.put(String.valueOf(contentId));
            }
            reqObj.put("bookcontentids", contentIdArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // submitExamReason reports under the same event code 18003000.
        CommonHelper.reportEvent(18003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 13005000 with unbindAppliance and getTypeDetail.
     */
    public static String bindAppliance(String sessionId, String applianceId, String addressId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("applianceid", applianceId);
            reqObj.put("addressid", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(13005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards every search filter unchanged and sends pagenum as a number; empty filters are sent
     * as given, not dropped.
     */
    public static String searchProducts(String sessionId, String keywords, String orderBy, String subjectId, String gradeId, String typeId, String editionId, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("keywords", keywords);
            reqObj.put("orderby", orderBy);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("typeid", typeId);
            reqObj.put("editionid", editionId);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12007000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Requests one product by its id string.
     */
    public static String getProductDetail(String sessionId, String proid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("proid", proid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12006000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session-only request under its own event code.
     */
    public static String getAllBooks(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Adds the subject id to the session for a per-subject book list.
     */
    public static String getSubjectBooks(String sessionId, String subjectId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20001002, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same three fields as getBookContent; the two differ only in event code.
     */
    public static String getBookContentDetail(String sessionId, String bookId, String contentId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20001004, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same fields as getBookContentDetail, reported under code 100012000.
     */
    public static String getBookContent(String sessionId, String bookId, String contentId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(100012000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Addresses content three levels deep: book, book content and main content ids.
     */
    public static String getMainContentDetail(String sessionId, String bookId, String bookContentId, String mainContentId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("maincontentid", mainContentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(18002100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Book id plus a type string.
     */
    public static String getBookType(String sessionId, String bookId, String type) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(16001100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends newsid as a number and reports nothing.
     */
    public static String signNewsId(String sessionId, int newsId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends messageuserid as a number and reports nothing.
     */
    public static String signMessageUserId(String sessionId, int messageUserId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("messageuserid", messageUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session-only request; it shares event code 10000 with useCoupon.
     */
    public static String getCoupons(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The coupon identifier is sent under the key "usecoupon".
     */
    public static String useCoupon(String sessionId, String uuid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("usecoupon", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Maps parameters to server keys: description to "descript", reward to "money", hours to
     * "times" and xueduanId to "cxueduanid". Status is always 1.
     */
    public static String createActivity(String sessionId, String title, String description, int subjectId, String subjectName, int gradeId, String gradeName, int xueduanId, int reward, int hours, List<Integer> fileIds) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("title", title);
            reqObj.put("descript", description);
            reqObj.put("subjectid", subjectId);
            reqObj.put("subjectname", subjectName);
            reqObj.put("gradeid", gradeId);
            reqObj.put("gradename", gradeName);
            reqObj.put("cxueduanid", xueduanId);
            reqObj.put("money", reward);
            reqObj.put("times", hours);
            // The file ids are copied in list order. An empty list sends "fileids":[], and a null
            // list throws NullPointerException, which is not caught.
            JSONArray entityArr = new JSONArray();
            for (int i = 0; i < fileIds.size(); i++) {
                entityArr.put(fileIds.get(i));
            }
            reqObj.put("fileids", entityArr);
            reqObj.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getSubjectDetail reports under the same code 10020200.
        CommonHelper.reportEvent(10020200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends subjectid as a number under event code 10020200.
     */
    public static String getSubjectDetail(String sessionId, int subjectId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10020200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * keyword is sent as "keywords", yearId as "theyear", and secretTypeId under the mixed-case
     * key "secretTypeid".
     */
    public static String getSecretDetail(String sessionId, String secretId, String secretTypeId, String areaId, String subjectId, String keyword, String typeId, String yearId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("secretid", secretId);
            reqObj.put("secretTypeid", secretTypeId);
            reqObj.put("areaid", areaId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("keywords", keyword);
            reqObj.put("typeid", typeId);
            reqObj.put("theyear", yearId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(300015000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Type plus coupon id under event code 12000300.
     */
    public static String getCouponsByType(String sessionId, String type, String couponsId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("couponsid", couponsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12000300, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Removes a basket row by basketid under event code 12000400.
     */
    public static String removeBasket(String sessionId, String basketid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("basketid", basketid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12000400, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards the invoice type and the two invoice detail strings under their own keys.
     */
    public static String submitInvoice(String sessionId, String type, String invoicerise, String dutyparagraph) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("invoicerise", invoicerise);
            reqObj.put("dutyparagraph", dutyparagraph);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12001800, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 300011000 with getSecretType, which adds secretTypeid.
     */
    public static String getSecretInfo(String sessionId, String secretid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("secretid", secretid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(300011000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Extends getSecretInfo with the secret type id.
     */
    public static String getSecretType(String sessionId, String secretid, String secretTypeid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("secretid", secretid);
            reqObj.put("secretTypeid", secretTypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(300011000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Extends getSecretType with an area id and reports under 300013000.
     */
    public static String getSecretArea(String sessionId, String secretid, String secretTypeid, String areaId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("secretid", secretid);
            reqObj.put("secretTypeid", secretTypeid);
            reqObj.put("areaid", areaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(300013000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The typeid argument is sent under "searchtype", not "typeid".
     */
    public static String getSecretSearch(String sessionId, String secretid, String secretTypeid, String areaId, String subjectId, String keywords, String typeid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("secretid", secretid);
            reqObj.put("secretTypeid", secretTypeid);
            reqObj.put("areaid", areaId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("keywords", keywords);
            reqObj.put("searchtype", typeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(300014000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends province and city with no session id.
     */
    public static String signLocation(String provinceName, String cityName) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("province", provinceName);
            reqObj.put("city", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1003, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Area id plus a type string.
     */
    public static String getAreaType(String sessionId, String areaId, String type) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("areaid", areaId);
            reqObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(30001001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Area id only, under event code 100001000.
     */
    public static String getAreaInfo(String sessionId, String areaId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("areaid", areaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(100001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Fetches a questionnaire by id.
     */
    public static String getQuestionnaire(String sessionId, String questionnaireid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionnaireid", questionnaireid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(15002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards fifteen string fields as given, including two image paths under "imgPath0" and
     * "imgPath1". submitSurvey reports under the same code.
     */
    public static String submitQuestionnaire(String sessionId, String mobile, String questionnaireid, String subjectId, String gradeId, String username, String schoolName, String province, String city, String county, String address, String content, String editionId, String imgPath0, String imgPath1) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("mobile", mobile);
            reqObj.put("questionnaireid", questionnaireid);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("username", username);
            reqObj.put("schoolname", schoolName);
            reqObj.put("province", province);
            reqObj.put("city", city);
            reqObj.put("county", county);
            reqObj.put("address", address);
            reqObj.put("content", content);
            reqObj.put("editionid", editionId);
            reqObj.put("imgPath0", imgPath0);
            reqObj.put("imgPath1", imgPath1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(15005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    public static RequestBody uploadDocument(File file, String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same three-part layout as uploadImage; only the module code differs.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("module", String.valueOf(15004000))
                .addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        return body;
    }

    /**
     * Session-only request under event code 9001.
     */
    public static String getScanStatus(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(9001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards the scan result string unchanged.
     */
    public static String submitScanResult(String sessionId, String scanResult) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("scanresult", scanResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(9004, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Normalises "no filter" inputs to empty strings before building a question search.
     */
    public static String searchQuestions(String sessionId, String subjectId, String typeId, String gradeId, String part, String keywords, int pagenum, String type, String yearId) {
        JSONObject reqObj = new JSONObject();
        try {
            // subjectId may be null. Null or "0" becomes "", so for example "0" is sent as
            // "subjectid":"".
            if (subjectId == null || subjectId.equals("0")) subjectId = "";
            // gradeId and part are dereferenced without a null check, so null throws
            // NullPointerException past the catch.
            if (gradeId.equals("0")) gradeId = "";
            // The all label (全部) becomes "", meaning no part filter.
            if (part.equals("全部")) part = "";
            // typeId gets the same null-or-"0" handling as subjectId.
            if (typeId == null || typeId.equals("0")) typeId = "";
            // The blanked values are still put, so these keys are sent as empty strings rather
            // than dropped.
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("typeid", typeId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("part", part);
            reqObj.put("keywords", keywords);
            // pagenum is sent as a number, while type and theyear are forwarded unchanged.
            reqObj.put("pagenum", pagenum);
            reqObj.put("type", type);
            reqObj.put("theyear", yearId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(4001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session-only request for home data.
     */
    public static String getHomeInfo(String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10011000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards the datetime string as given; no formatting is applied here.
     */
    public static String submitDateTime(String sessionId, String datetime) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("datetime", datetime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(19002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends content, telephone and mail; a null contact field is left out.
     */
    public static String submitFeedback(String sessionId, String content, String telephone, String mail) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("content", content);
            reqObj.put("telephone", telephone);
            reqObj.put("mail", mail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(50001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Audition id only, with no event report.
     */
    public static String getAuditionDetail(String sessionId, String auditionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("auditionid", auditionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The answer id goes under "ansid". It shares event code 22003000 with the answer-with-files
     * submissions.
     */
    public static String deleteAnswer(String sessionId, String answerId, String questionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("ansid", answerId);
            reqObj.put("questionid", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The phone argument is sent as "username"; nothing is reported.
     */
    public static String signUsername(String sessionId, String phone) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("username", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The uuid argument is sent as "applianceid", under the same code as bindAppliance.
     */
    public static String unbindAppliance(String sessionId, String uuid) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("applianceid", uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(13005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * File id under its own event code, distinct from getFileInfo and getFileData.
     */
    public static String getFileDetail(String sessionId, String fileId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("fileid", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(40010600, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Book id for cover data under code 20001003.
     */
    public static String getBookCover(String sessionId, String bookId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20001003, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The card code goes under "cardno" and the card password under "password".
     */
    public static String activateCard(String sessionId, String code, String pwd) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("cardno", code);
            reqObj.put("password", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(500011000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Book, content and type strings under event code 30001002.
     */
    public static String getBookContentType(String sessionId, String bookId, String bookContentId, String type) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(30001002, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the score and anonymous flag as numbers; anonymous uses the key "anonymouss".
     */
    public static String submitQuestionScore(String sessionId, int questionId, int score, String content, int anonymous) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionid", questionId);
            reqObj.put("score", score);
            reqObj.put("content", content);
            reqObj.put("anonymouss", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10030200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Type string plus a numeric pagenum.
     */
    public static String getTypedPage(String sessionId, String type, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("type", type);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(70001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 12005000 with updateProductNum; this one changes the coupon, sent as
     * "usecoupon".
     */
    public static String updateProductCoupon(String sessionId, String proid, String couponUUId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("proid", proid);
            reqObj.put("usecoupon", couponUUId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Changes the product quantity, sent as a String under "pronum".
     */
    public static String updateProductNum(String sessionId, String proid, String proNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("proid", proid);
            reqObj.put("pronum", proNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 111111 with buyPrice and getPriceInfo.
     */
    public static String buyBook(String sessionId, String bookId, String bookContentId, String buyType) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("buytype", buyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(111111, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends replayid as a number.
     */
    public static String getReplay(String sessionId, int replayId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("replayid", replayId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1111111, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends the question id as a number with the pay password.
     */
    public static String payForQuestion(String sessionId, int questionId, String payPassword) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionid", questionId);
            reqObj.put("paypwd", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10070100, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Sends priceid as a number with the pay password under "paypwd".
     */
    public static String buyPrice(String sessionId, int priceId, String pwd) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("priceid", priceId);
            reqObj.put("paypwd", pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(111111, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same price id as buyPrice, without a password.
     */
    public static String getPriceInfo(String sessionId, int priceId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("priceid", priceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(111111, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    public static RequestBody uploadAudioFile(File file, String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("module", String.valueOf(22002100))
                .addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file))
                .build();
        return body;
    }

    /**
     * The order number goes under "out_trade_no" and the amount as a String.
     */
    public static String confirmPayment(String sessionId, String orderNo, String money) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("out_trade_no", orderNo);
            reqObj.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(21003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    public static RequestBody uploadAvatar(File file, String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("module", String.valueOf(11001000))
                .addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        return body;
    }

    /**
     * Order id under event code 12002200.
     */
    public static String getOrderDetail(String sessionId, String orderId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("orderid", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(12002200, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same shape as submitQuestionScore but keyed on a book content id. Here anonymous is a
     * String, so it reaches the server as a JSON string.
     */
    public static String submitCommentScore(String sessionId, String bookContentId, int score, String type, String content, String anonymous) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("score", score);
            reqObj.put("type", type);
            reqObj.put("content", content);
            reqObj.put("anonymouss", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20010401, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * pageNum is converted to text, so page 3 is sent as "pagenum":"3" rather than a number.
     */
    public static String getBookPageList(String sessionId, String subjectId, String areaId, String gradeId, String bookTypeId, String part, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("areaid", areaId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("booktypeid", bookTypeId);
            reqObj.put("part", part);
            reqObj.put("pagenum", String.valueOf(pageNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20031310, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Forwards address fields and the isdefault flag as Strings.
     */
    public static String addAddress(String sessionId, String userName, String mobile, String province, String city, String district, String address, String isDefault) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("username", userName);
            reqObj.put("mobile", mobile);
            reqObj.put("province", province);
            reqObj.put("city", city);
            reqObj.put("district", district);
            reqObj.put("address", address);
            reqObj.put("isdefault", isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(80004000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Deletes an address by its id.
     */
    public static String deleteAddress(String sessionId, String addressId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("addressid", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(80005000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Note the argument order, commentType before bookContentId, which differs from
     * submitBookComment.
     */
    public static String getBookContentComments(String sessionId, String commentType, String bookContentId, String pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("commenttype", commentType);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(100015000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The score content is sent as "content" and the anonymous flag as a String under
     * "anonymouss".
     */
    public static String submitContent(String sessionId, String bookcontentid, int score, String scoreContent, String anonymous) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookcontentid", bookcontentid);
            reqObj.put("score", score);
            reqObj.put("content", scoreContent);
            reqObj.put("anonymouss", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(100016000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Work id under event code 16000001.
     */
    public static String getWorkDetail(String sessionId, String workId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("workid", workId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(16000001, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds one four-field JSON object per file entity, in the collection's iteration order. An
     * empty collection sends "files":[].
     */
    public static String submitAnswerWithFiles(String sessionId, String bookId, String questionId, String textValue, Collection<TaskBookQuestionFileEntity> massFileEntityCollection) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("questionid", questionId);
            reqObj.put("textvalue", textValue);
            // The collection must be non-null, and each element non-null; otherwise
            // NullPointerException escapes the JSONException catch.
            Iterator<TaskBookQuestionFileEntity> iterator = massFileEntityCollection.iterator();
            JSONArray entityArr = new JSONArray();
            while (iterator.hasNext()) {
                TaskBookQuestionFileEntity entity = iterator.next();
                JSONObject itemObj = new JSONObject();
                itemObj.put("filename", entity.getFilename());
                itemObj.put("filepath", entity.getFilepath());
                itemObj.put("filesize", entity.getFilesize());
                itemObj.put("filelength", entity.getFilelength());
                entityArr.put(itemObj);
            }
            reqObj.put("files", entityArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shares event code 22003000 with submitAnswerWithFile and deleteAnswer.
        CommonHelper.reportEvent(22003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The page size goes under "ps" and the page number under "pn".
     */
    public static String getBookFileList(String sessionId, String bookId, String pageSize, String pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("ps", pageSize);
            reqObj.put("pn", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22001000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Book id, search type and keywords forwarded unchanged.
     */
    public static String searchBooks(String sessionId, String bookId, String searchType, String keywords) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("searchtype", searchType);
            reqObj.put("keywords", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20021000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Numeric pagenum with search type and keywords.
     */
    public static String searchPages(String sessionId, int pagenum, String searchType, String keywords) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pagenum", pagenum);
            reqObj.put("searchtype", searchType);
            reqObj.put("keywords", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10021000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Shares event code 23000000 with getBookList; this one adds xueduanid and sends no page
     * number.
     */
    public static String getBookCatalog(String sessionId, String xueduanId, String subjectId, String gradeId, String areaId, String bookTypeId, String versionId, String part) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("xueduanid", xueduanId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
            reqObj.put("areaid", areaId);
            reqObj.put("booktypeid", bookTypeId);
            reqObj.put("versionid", versionId);
            reqObj.put("part", part);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(23000000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same file array construction as submitAnswerWithFiles, with a title instead of question and
     * text fields.
     */
    public static String submitBookTitleWithFiles(String sessionId, String bookId, String title, Collection<TaskBookQuestionFileEntity> massFileEntityCollection) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("title", title);
            Iterator<TaskBookQuestionFileEntity> iterator = massFileEntityCollection.iterator();
            JSONArray entityArr = new JSONArray();
            while (iterator.hasNext()) {
                TaskBookQuestionFileEntity entity = iterator.next();
                JSONObject itemObj = new JSONObject();
                itemObj.put("filename", entity.getFilename());
                itemObj.put("filepath", entity.getFilepath());
                itemObj.put("filesize", entity.getFilesize());
                itemObj.put("filelength", entity.getFilelength());
                entityArr.put(itemObj);
            }
            reqObj.put("files", entityArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Single-file form of submitBookTitleWithFiles. It wraps the one entity in a one-element
     * "files" array so the payload shape matches.
     */
    public static String submitBookTitleWithFile(String sessionId, String bookId, String title, TaskBookQuestionFileEntity entity) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("title", title);
            JSONArray entityArr = new JSONArray();
            JSONObject itemObj = new JSONObject();
            // entity must be non-null; a null entity throws NullPointerException here, which is
            // not caught.
            itemObj.put("filename", entity.getFilename());
            itemObj.put("filepath", entity.getFilepath());
            itemObj.put("filesize", entity.getFilesize());
            itemObj.put("filelength", entity.getFilelength());
            entityArr.put(itemObj);
            reqObj.put("files", entityArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22002000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Single-file form of submitAnswerWithFiles. The parameter named massFileEntityCollection
     * holds one entity, placed in a one-element array.
     */
    public static String submitAnswerWithFile(String sessionId, String bookId, String questionId, String textValue, TaskBookQuestionFileEntity massFileEntityCollection) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("questionid", questionId);
            reqObj.put("textvalue", textValue);
            JSONArray entityArr = new JSONArray();
            JSONObject itemObj = new JSONObject();
            itemObj.put("filename", massFileEntityCollection.getFilename());
            itemObj.put("filepath", massFileEntityCollection.getFilepath());
            itemObj.put("filesize", massFileEntityCollection.getFilesize());
            itemObj.put("filelength", massFileEntityCollection.getFilelength());
            entityArr.put(itemObj);
            reqObj.put("files", entityArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(22003000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Builds a multipart media upload whose encrypted params carry filetype and timelength as
     * numbers. The file is the last argument, unlike the other upload builders.
     */
    public static RequestBody uploadMedia(String sessionId, int fileType, int timeLength, File file) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("filetype", fileType);
            reqObj.put("timelength", timeLength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The module is the literal "9002", and the file part is labelled multipart/form-data
        // rather than an image or audio type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("module", "9002").addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY")).addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build();
        return body;
    }

    /**
     * Session plus numeric pagenum, with no event report.
     */
    public static String signPage(String sessionId, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Session plus mobile number, with no event report.
     */
    public static String signMobileSession(String sessionId, String telephone) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("mobile", telephone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Registers through a WeChat identity with usertype and xueduan fixed to "2", whatever the
     * user chose. Both loginname and username are sent.
     */
    public static String registerWithWechat(String sex, String username, String loginName, String password, String province, String city, String county, String unionid, String appOpenId, String mobile, String headimgurl, String gradeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("usertype", "2");
            reqObj.put("xueduan", "2");
            reqObj.put("sex", sex);
            reqObj.put("username", username);
            reqObj.put("password", password);
            reqObj.put("loginname", loginName);
            reqObj.put("province", province);
            reqObj.put("city", city);
            reqObj.put("county", county);
            reqObj.put("unionid", unionid);
            reqObj.put("appopenid", appOpenId);
            reqObj.put("mobile", mobile);
            reqObj.put("headimgurl", headimgurl);
            reqObj.put("gradeid", gradeId);
            reqObj.put("client", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(1000002, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * The questionId argument is sent under "parentid", asking for that question's children.
     */
    public static String getChildList(String sessionId, String questionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("parentid", questionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(24000000, reqObj.toString());
        return DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY");
    }

    /**
     * Same event code as submitQuestionnaire, but it also carries usertype and bookid, and has no
     * content field.
     */
    public static String submitSurvey(String sessionId, String mobile, String questionnaireid, String userType, String gradeId, String username, String schoolName, String province, String city, String county, String address, String bookId, String imgPath0, String imgPath1, String subjectId, String editionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("mobile", mobile);
            reqObj.put("questionnaireid", questionnaireid);
            reqObj.put("usertype", userType);
            reqObj.put("gradeid", gradeId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("editionid", editionId);
            reqObj.put("username", username);
            reqObj.put("schoolname", schoolName);
            reqObj.put("province", province);
            reqObj.put("city", city);
            reqObj.put("county", county);
            reqObj.put("address", address);
            reqObj.put("bookid", bookId);
            reqObj.put("imgPath0", imgPath0);
            reqObj.put("imgPath1", imgPath1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(15005000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * teachingId -1 means "none", so the key is left out. Any other id is sent as a String, e.g.
     * 42 becomes "teachingid":"42".
     */
    public static String getTeachingDetail(String sessionId, int teachingId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            if (teachingId != -1) {
                reqObj.put("teachingid", String.valueOf(teachingId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(61000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");

    }

    /**
     * Uses the same -1 rule as getTeachingDetail, but a present teachingid is sent as a number,
     * and subjectid and gradeid are always numbers.
     */
    public static String getTeachingList(String sessionId, int teachingId, int subjectId, int gradeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            if (teachingId != -1) {
                reqObj.put("teachingid", teachingId);
            }
            reqObj.put("subjectid", subjectId);
            reqObj.put("gradeid", gradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(63000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * A null or "0" subjectId is blanked to "" and still sent. xueduanId goes under "cxueduanid"
     * and versionId under "version".
     */
    public static String searchBooksByVersion(String sessionId, String subjectId, String xueduanId, String versionId, String keywords, int pageNum) {
        JSONObject reqObj = new JSONObject();
        try {
            if (subjectId == null || subjectId.equals("0")) subjectId = "";
            reqObj.put("sessionid", sessionId);
            reqObj.put("subjectid", subjectId);
            reqObj.put("cxueduanid", xueduanId);
            reqObj.put("version", versionId);
            reqObj.put("keywords", keywords);
            reqObj.put("pagenum", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(10001, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    public static RequestBody uploadImageFile(File productImg, String sessionId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("module", String.valueOf(22002100))
                .addFormDataPart("params", DesCipher.encrypt(reqObj.toString(), "YOUR_REQUEST_KEY"))
                .addFormDataPart("file", productImg.getName(), RequestBody.create(MediaType.parse("image/*"), productImg))
                .build();
        return body;
    }

    /**
     * Links a mobile number to a questionnaire under event code 15003000.
     */
    public static String submitQuestionnaireMobile(String sessionId, String questionnaireid, String mobile) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("questionnaireid", questionnaireid);
            reqObj.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(15003000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * examtype is fixed to "1" and reasonid to an empty string, so callers supply only book,
     * content, question and type.
     */
    public static String submitExamReason(String sessionId, String bookId, String bookContentId, String questionId, String type) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("examtype", "1");
            reqObj.put("reasonid", "");
            reqObj.put("questionid", questionId);
            reqObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(18003000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * The typeId argument goes under "type".
     */
    public static String submitBookType(String sessionId, String bookId, String bookContentId, String typeId) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("bookid", bookId);
            reqObj.put("bookcontentid", bookContentId);
            reqObj.put("type", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(20010600, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * Builds a payment request whose "body" text is chosen by typeId. It also sends activityid,
     * which getPayment lacks.
     */
    public static String getLecturePayment(String sessionId, String activityId, String money, String typeId, String businessId, String date, String activityName) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("activityid", activityId);
            reqObj.put("money", money);
            // payment description shown for the trade type
            String param = "";
            // typeId must be non-null, because switching on null throws NullPointerException.
            // Types "2" and "12" append activityName to the description; "13", "14" and any other
            // value use fixed text and ignore activityName.
            switch (typeId){
                case "2":
                    param = "Android购买阳光同学作业本试题精讲：" + activityName;
                    break;
                case "12":
                    param = "Android购买阳光同学作业本知识讲解：" + activityName;
                    break;
                case "13":
                    param = "Android开通VIP会员";
                    break;
                case "14":
                    param = "Android商城购买图书";
                    break;
                default:
                    param = "Android阳光同学在线充值";
                    break;
            }
            reqObj.put("body", param);
            // The raw typeId is also sent as tradetype, businessId as tradetypeid and date as
            // semester.
            reqObj.put("tradetype", typeId);
            reqObj.put("tradetypeid", businessId);
            reqObj.put("semester",date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both payment builders report under event code 21002000.
        CommonHelper.reportEvent(21002000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }

    /**
     * Same trade-type switch and fields as getLecturePayment, without activityid. Its description
     * text for type "2" differs from getLecturePayment's.
     */
    public static String getPayment(String sessionId, String money, String typeId, String businessId, String date, String activityName) {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("sessionid", sessionId);
            reqObj.put("money", money);
            // payment description shown for the trade type
            String param = "";
            // For example, typeId "12" with activityName X gives a description ending in X, while
            // typeId "99" falls to the default text.
            switch (typeId){
                case "2":
                    param = "Android购买阳光同学作业本解题微课：" + activityName;
                    break;
                case "12":
                    param = "Android购买阳光同学作业本知识讲解：" + activityName;
                    break;
                case "13":
                    param = "Android开通VIP会员";
                    break;
                case "14":
                    param = "Android商城购买图书";
                    break;
                default:
                    param = "Android阳光同学在线充值";
                    break;
            }
            reqObj.put("body", param);
            reqObj.put("tradetype", typeId);
            reqObj.put("tradetypeid", businessId);
            reqObj.put("semester",date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonHelper.reportEvent(21002000, reqObj.toString());
        String params = reqObj.toString();
        return DesCipher.encrypt(params, "YOUR_REQUEST_KEY");
    }
}
