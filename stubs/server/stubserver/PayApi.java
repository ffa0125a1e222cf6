/*
 * Stand-in for the rental back end: the pay part of the stand-in server. Recharge requests issue
 * orders that stay unpaid until the payment service's notice arrives (stand-in: stub/pay or
 * StubServer.markPaid), which credits the balance or the deposit. Also the account book
 * (recharges type 1, ride bills type 2), deposit refunds (pending) and their list.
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
import static stubserver.StubServer.str;

class PayApi {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final StubServer server;
    private final State state;

    PayApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("pay/saveAliPayMent", r -> recharge(r, 2, 11));
        routes.put("pay/saveWechantPayMent", r -> recharge(r, 2, 12));
        routes.put("pay/prepaid/foregift", r -> recharge(r, 1, "12".equals(str(data(r), "type")) ? 12 : 11));
        routes.put("account/account_book", this::accountBook);
        routes.put("refund/list", this::refundList);
        routes.put("refund/foregift", this::refundDeposit);
        routes.put("stub/pay", this::paid);
    }

    /**
     * CommonPayReq {sessionId, [type], txnAmt}: an unpaid order. Alipay (11) answers the order string
     * for the Alipay SDK; WeChat (12) a WeChatPayBean whose prepay_id is the order number.
     */
    private Object recharge(Req r, int rechargeType, int channel) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        double amount;
        try {
            amount = State.round(Double.parseDouble(String.valueOf(str(d, "txnAmt")).trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(-1, "金额格式不正确");
        }
        if (amount <= 0) {
            throw new ApiError(-1, "金额须大于0");
        }
        if (rechargeType == 1 && rider.foregift > 0) {
            throw new ApiError(-1, "押金已缴纳");
        }
        State.Order o = new State.Order();
        o.id = state.nextId();
        o.riderId = rider.riderId;
        o.outTradeNo = "T" + System.currentTimeMillis() + o.id;
        o.rechargeType = rechargeType;
        o.tradeChannel = channel;
        o.tradeAmount = amount;
        o.createDate = o.lastModifyDate = System.currentTimeMillis();
        state.orders.add(o);
        System.out.println("[stub-server] order " + o.outTradeNo + " (" + (rechargeType == 1 ? "deposit" : "balance")
                + ", " + amount + ") waits for payment: " + server.url() + "stub/pay?outTradeNo=" + o.outTradeNo);
        if (channel == 11) {
            // Unlike a real Alipay app-pay order string, this one carries no sign or sign_type
            // parameter, and its app_id is the fixed word "stub", so nothing in it is signed with
            // a merchant key.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.outTradeNo
                    + "&total_amount=" + amount + "&subject=" + (rechargeType == 1 ? "deposit" : "recharge");
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("appid", APP_ID);
        w.put("partnerid", "stub");
        w.put("prepay_id", o.outTradeNo);
        w.put("nonce_str", State.newToken());
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay computes the app-payment sign from the other fields with the merchant key;
        // here sign is a fresh random token unrelated to them, just as nonce_str is, and partnerid
        // is the fixed word "stub".
        w.put("sign", State.newToken());
        return w;
    }

    /** Payment notice (stand-in only): outTradeNo paid; credits the balance or the deposit. */
    private Object paid(Req r) {
        for (State.Order o : state.orders) {
            if (o.outTradeNo.equals(r.q("outTradeNo"))) {
                if (o.status == 2) {
                    throw new ApiError(-1, "订单已支付");
                }
                State.Rider rider = state.riderById(o.riderId);
                o.status = 2;
                o.lastModifyDate = System.currentTimeMillis();
                if (o.rechargeType == 1) {
                    rider.foregift = State.round(rider.foregift + o.tradeAmount);
                    rider.foregiftChannel = o.tradeChannel;
                } else {
                    rider.balance = State.round(rider.balance + o.tradeAmount);
                }
                return null;
            }
        }
        throw new ApiError(-1, "订单不存在");
    }

    /** GetRechargeConsumerDetailReq {sessionId, pageSize, pageNo, type}: 1 recharges, 2 ride bills. */
    private Object accountBook(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        List<Object> all = new ArrayList<>();
        if ("2".equals(str(d, "type"))) {
            for (State.Consume c : state.consumes) {
                if (c.riderId.equals(rider.riderId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("riderId", c.riderId);
                    m.put("rechargeId", String.valueOf(c.rentId));
                    m.put("tradeAmount", c.tradeAmount);
                    m.put("lastModifyDate", c.lastModifyDate);
                    m.put("status", 2);
                    all.add(0, m);
                }
            }
        } else {
            for (State.Order o : state.orders) {
                if (o.riderId.equals(rider.riderId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.id);
                    m.put("riderId", o.riderId);
                    m.put("rechargeId", String.valueOf(o.id));
                    m.put("outTradeNo", o.outTradeNo);
                    m.put("rechargeType", o.rechargeType);
                    m.put("tradeChannel", o.tradeChannel);
                    m.put("tradeAmount", o.tradeAmount);
                    m.put("status", o.status);
                    m.put("lastModifyDate", o.lastModifyDate);
                    all.add(0, m);
                }
            }
        }
        return StubServer.page(all, d);
    }

    /** GetRefundDetailReq {sessionId, pageSize, pageNo}; with no refund, the description says so. */
    private Object refundList(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        List<Object> all = new ArrayList<>();
        for (State.Refund f : state.refunds) {
            if (f.riderId.equals(rider.riderId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("riderId", f.riderId);
                m.put("amount", f.amount);
                m.put("tradeType", f.tradeType);
                m.put("tradeStatus", f.tradeStatus);
                m.put("tradeTime", f.tradeTime);
                all.add(0, m);
            }
        }
        Object page = StubServer.page(all, d);
        return all.isEmpty() ? new StubServer.Envelope(1, "暂无退款记录", page) : page;
    }

    /** SessionReq: refund of the whole deposit, pending; not while a bike is rented. */
    private Object refundDeposit(Req r) {
        State.Rider rider = server.signed(r, data(r));
        if (rider.rent != null) {
            throw new ApiError(-1, "请您还车后再申请退款");
        }
        if (rider.foregift <= 0) {
            throw new ApiError(-1, "没有可退的押金");
        }
        State.Refund f = new State.Refund();
        f.id = state.nextId();
        f.riderId = rider.riderId;
        f.amount = rider.foregift;
        f.tradeType = rider.foregiftChannel == 12 ? 3 : 2;
        f.tradeTime = System.currentTimeMillis();
        state.refunds.add(f);
        rider.foregift = 0;
        return null;
    }
}
