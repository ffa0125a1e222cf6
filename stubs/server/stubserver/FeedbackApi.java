/*
 * Stand-in for the rental back end: the cards and feedback part of the stand-in server (bank name
 * by card prefix, bank cards, bus card, suggestions with replies (stub/reply stands in for customer
 * service), rule-break reports, overdue-refund claims, fault types and fault reports).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.data;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.str;

/**
 * Every handler except stub/reply and the overdue-refund and fault reports first resolves the
 * rider through server.signed. Bank cards, suggestions and reports are kept in shared State lists
 * and filtered by riderId on each call. Bank cards are marked deleted and never removed.
 */
class FeedbackApi {
    private final StubServer server;
    private final State state;

    FeedbackApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("bank/getNameByNumber", this::bankName);
        routes.put("bank/bind_card", this::bindCard);
        routes.put("bank/card_list", this::cardList);
        routes.put("bank/unbind_card", this::unbindCard);
        routes.put("universal_card/get", this::busCard);
        routes.put("universal_card/bind", this::bindBusCard);
        routes.put("advice_feedback/add", r -> addAdvice(r, false));
        routes.put("advice_feedback/report", r -> addAdvice(r, true));
        routes.put("advice_feedback/list", this::adviceList);
        routes.put("bicycleRefundOverdue/save", r -> report(r, "refundOverdue"));
        routes.put("bicycleFaultType/findList", r -> state.faultTypes);
        routes.put("fault_problem/add", this::faultReport);
        routes.put("stub/reply", this::reply);
    }

    /**
     * Longest prefix match over state.banks: with keys "62" and "6222", card "6222021234" matches
     * both and "6222" wins. A null card or no match gives null.
     */
    private String bankOf(String cardNo) {
        String best = null;
        for (Map.Entry<String, String> e : state.banks.entrySet()) {
            if (cardNo != null && cardNo.startsWith(e.getKey()) && (best == null || e.getKey().length() > best.length())) {
                best = e.getKey();
            }
        }
        return best == null ? null : state.banks.get(best);
    }

    /** BankNameReq {mobileNo, sessionId, bankCardNo}: resData = bank name. */
    private Object bankName(Req r) {
        JsonObject d = data(r);
        // Called only for its session check; the rider is not needed here.
        server.signed(r, d);
        String name = bankOf(str(d, "bankCardNo"));
        if (name == null) {
            throw new ApiError(-1, "无法识别该银行卡");
        }
        return name;
    }

    /** BindBankCardReq {sessionId, bankCardNo, bankName, name, idcardNo, mobile}. */
    private Object bindCard(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        String no = str(d, "bankCardNo");
        if (empty(no) || bankOf(no) == null) {
            throw new ApiError(-1, "无法识别该银行卡");
        }
        // Only the rider's cards that are not deleted count, so a card that was unbound can be
        // bound again and becomes a new entry with a new id.
        for (State.BankCard c : state.bankCards) {
            if (!c.deleted && c.riderId.equals(rider.riderId) && c.bankCardNo.equals(no)) {
                throw new ApiError(-1, "该银行卡已绑定");
            }
        }
        State.BankCard c = new State.BankCard();
        // nextId is the State counter that bus card ids and suggestion ids also draw on.
        c.id = String.valueOf(state.nextId());
        c.riderId = rider.riderId;
        c.bankCardNo = no;
        // A bankName sent by the client wins over the name found by prefix.
        c.bankName = empty(str(d, "bankName")) ? bankOf(no) : str(d, "bankName");
        c.name = str(d, "name");
        c.idcardNo = str(d, "idcardNo");
        c.mobile = str(d, "mobile");
        c.createDate = c.lastModifyDate = System.currentTimeMillis();
        state.bankCards.add(c);
        return null;
    }

    /** SessionReq: list of BankCardResponse. */
    private Object cardList(Req r) {
        State.Rider rider = server.signed(r, data(r));
        List<Object> out = new ArrayList<>();
        // Deleted cards are left out, so every card listed has isDeleted 0.
        for (State.BankCard c : state.bankCards) {
            if (!c.deleted && c.riderId.equals(rider.riderId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("riderId", c.riderId);
                m.put("bankCardNo", c.bankCardNo);
                m.put("bankName", c.bankName);
                m.put("name", c.name);
                m.put("idcardNo", c.idcardNo);
                m.put("mobile", c.mobile);
                m.put("isDeleted", 0);
                m.put("createDate", c.createDate);
                m.put("lastModifyDate", c.lastModifyDate);
                out.add(m);
            }
        }
        return out;
    }

    /** UnBindBankCardReq {sessionId, icCardNo (the bank card number)}. */
    private Object unbindCard(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        String no = str(d, "icCardNo");
        for (State.BankCard c : state.bankCards) {
            // icCardNo may hold either the card number or the entry id. Only the first matching
            // card is marked deleted; no match gives -1.
            if (!c.deleted && c.riderId.equals(rider.riderId) && (c.bankCardNo.equals(no) || c.id.equals(no))) {
                c.deleted = true;
                c.lastModifyDate = System.currentTimeMillis();
                return null;
            }
        }
        throw new ApiError(-1, "未找到该银行卡");
    }

    /** SessionReq: BusCardResponse {id, nowCardNo}; -16 when no bus card is bound. */
    private Object busCard(Req r) {
        State.Rider rider = server.signed(r, data(r));
        if (rider.busCardNo == null) {
            throw new ApiError(-16, "未绑定公交卡");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rider.busCardId);
        m.put("nowCardNo", rider.busCardNo);
        return m;
    }

    /** BindBusCardReq {sessionId, cardNo, name, idCardNo, mobileNo}. */
    private Object bindBusCard(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        String no = str(d, "cardNo");
        if (empty(no)) {
            throw new ApiError(-1, "公交卡号不能为空");
        }
        // Binding again replaces the number and hands out a new id.
        rider.busCardNo = no.trim();
        rider.busCardId = String.valueOf(state.nextId());
        return null;
    }

    /**
     * SuggestionReq / ReportBreakRulesReq {params {feedbackContent}, sessionId, requestTime, [bikeNo],
     * type, bikeType}; the report carries a picture (multipart "file").
     */
    private Object addAdvice(Req r, boolean report) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        // Content is read from the nested params object when there is one, otherwise from the top
        // level, so {"params":{"feedbackContent":"x"}} and {"feedbackContent":"x"} both work.
        // bikeNo, type and bikeType are always read from the top level.
        JsonObject params = d.has("params") && d.get("params").isJsonObject() ? d.getAsJsonObject("params") : d;
        String content = str(params, "feedbackContent");
        if (empty(content)) {
            throw new ApiError(-1, "内容不能为空");
        }
        State.Advice a = new State.Advice();
        a.id = state.nextId();
        a.riderId = rider.riderId;
        a.feedbackContent = content;
        a.bikeNo = str(d, "bikeNo");
        a.type = str(d, "type");
        a.bikeType = StubServer.num(d, "bikeType", 2);
        a.createdTime = System.currentTimeMillis();
        if (report) {
            // Only a report keeps a picture; a plain suggestion has no filePath.
            a.filePath = server.storeFile("report", r.file());
        }
        state.advices.add(a);
        return null;
    }

    /** SessionReq + pageNo/pageSize: PageHelper of SuggestionFeedbackBean, newest first. */
    private Object adviceList(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        List<Object> all = new ArrayList<>();
        for (State.Advice a : state.advices) {
            if (!a.riderId.equals(rider.riderId)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("feedbackContent", a.feedbackContent);
            m.put("bikeNo", a.bikeNo);
            m.put("bikeType", a.bikeType);
            m.put("createdTime", a.createdTime);
            m.put("status", a.status);
            List<Object> replies = new ArrayList<>();
            // replies and replyTimes are parallel lists: entry i of one belongs with entry i of
            // the other.
            for (int i = 0; i < a.replies.size(); i++) {
                Map<String, Object> rep = new LinkedHashMap<>();
                rep.put("reply", a.replies.get(i));
                rep.put("repliedAt", a.replyTimes.get(i));
                replies.add(rep);
            }
            m.put("adviceReplyList", replies);
            // advices grows in order of arrival, so inserting each match at index 0 lists the
            // newest first before page cuts out pageNo/pageSize.
            all.add(0, m);
        }
        return StubServer.page(all, d);
    }

    /** Customer service's reply to suggestion id (stand-in only). */
    private Object reply(Req r) {
        // No session is checked. The id query value is compared as text with each suggestion id,
        // and an empty reply is refused only once the suggestion is found.
        for (State.Advice a : state.advices) {
            if (String.valueOf(a.id).equals(r.q("id"))) {
                if (empty(r.q("reply"))) {
                    throw new ApiError(-1, "回复不能为空");
                }
                a.replies.add(r.q("reply"));
                a.replyTimes.add(System.currentTimeMillis());
                // Status 1 marks the suggestion as answered in the list.
                a.status = 1;
                return null;
            }
        }
        throw new ApiError(-1, "未找到该意见");
    }

    /** Keeps a report with its picture; the rider is known when the data names a session. */
    private Object report(Req r, String kind) {
        JsonObject d = data(r);
        // The sender is signed only when the sessionId is a known session; otherwise the report is
        // kept with no rider.
        State.Rider rider = state.sessions.containsKey(str(d, "sessionId")) ? server.signed(r, d) : null;
        State.Report rep = new State.Report();
        rep.kind = kind;
        rep.riderId = rider == null ? null : rider.riderId;
        // The whole request data is kept as it came, so fields this class never reads are still
        // stored.
        rep.data = d;
        rep.filePath = server.storeFile(kind, r.file());
        rep.time = System.currentTimeMillis();
        state.reports.add(rep);
        return null;
    }

    /**
     * UploadFaultsReq / UploadUrgentlyFaultsReq / BicycleReturnFailReq (multipart with picture). With
     * fastFlag "2" and the id of an open rent, that ride goes to fault handling (status 5).
     */
    private Object faultReport(Req r) {
        JsonObject d = data(r);
        // Stored through report with kind "fault", so the picture and the optional sender are
        // handled the same way as for other reports.
        report(r, "fault");
        if ("2".equals(str(d, "fastFlag"))) {
            for (State.Rider rider : state.ridersByPhone.values()) {
                // Scans every rider's open rent for the rentId, compared as text. The rent stays
                // open; only the rider's status changes and any requested temporary stop is
                // dropped.
                if (rider.rent != null && String.valueOf(rider.rent.id).equals(str(d, "rentId"))) {
                    rider.status = State.FAULT;
                    rider.tempStopRequested = false;
                }
            }
        }
        return null;
    }
}
