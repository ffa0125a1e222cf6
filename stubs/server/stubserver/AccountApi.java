/*
 * Stand-in for the rental back end: the account part of the stand-in server (register, SMS codes,
 * login, RSA key hand-out, logout, rider info, portrait, real-name check, newest app version).
 * The SMS service is stood in for by the server log ("[stub-server] SMS to ...") and
 * StubServer.lastSmsCode / GET stub/sms.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.body;
import static stubserver.StubServer.data;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.str;

/**
 * Each handler reads its fields from data(r) (login from body(r)) through str and reports a
 * refusal by throwing ApiError with a code and a Chinese message. It returns null, a plain value,
 * a map or an Envelope. It reads and changes the State shared with the server and the other Api
 * classes, and it finds the calling rider through server.session or server.signed.
 */
class AccountApi {
    private final StubServer server;
    private final State state;
    /**
     * Unseeded, so the SMS codes differ from run to run.
     */
    private final Random random = new Random();

    AccountApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    /**
     * Only fills the route map it is given; the version route hands back state.newestVersion
     * itself, so changing that field changes the answer with no restart.
     */
    void register(Map<String, StubServer.Handler> routes) {
        routes.put("sms/sendValidCode", this::sendValidCode);
        routes.put("rider/getCodeByMobileNo", this::codeId);
        routes.put("register/add", this::registerRider);
        routes.put("rider/replayPassword", this::replayPassword);
        routes.put("rider/login", this::login);
        routes.put("rider/getRsaKeyResponse", this::rsaKey);
        routes.put("rider/loginOut", this::logout);
        routes.put("rider/getLoginInfo", this::loginInfo);
        routes.put("rider/getDocument", this::getDocument);
        routes.put("rider/saveDocument", this::saveDocument);
        routes.put("rider/authenticationName", this::authenticate);
        routes.put("version/mobileApp/newVersion", r -> state.newestVersion);
    }

    /** GetVerifyCodeReq {mobileNo, reqType}: sends (logs) a 6-digit code; -109 when asked again too soon. */
    private Object sendValidCode(Req r) {
        JsonObject d = data(r);
        String phone = str(d, "mobileNo");
        // The number must be 11 digits that start with 1: "13800000000" passes, "23800000000" or a
        // 10-digit number gives -1.
        if (empty(phone) || !phone.matches("1\\d{10}")) {
            throw new ApiError(-1, "手机号码格式不正确");
        }
        // Only reqType "Regist" refuses a number that is already registered; any other reqType,
        // such as one used to reset a password, may send to a known rider.
        if ("Regist".equals(str(d, "reqType")) && state.ridersByPhone.containsKey(phone)) {
            throw new ApiError(-1, "该手机号已注册");
        }
        // smsCodes keeps {code, send time in millis as text} per phone. With an interval of 60000,
        // a code sent at t and asked for again at t+30000 gives -109.
        String[] last = state.smsCodes.get(phone);
        long now = System.currentTimeMillis();
        if (last != null && now - Long.parseLong(last[1]) < state.smsIntervalMillis) {
            throw new ApiError(-109, "验证码发送过于频繁,请稍后再试");
        }
        // nextInt gives 0..999999 and %06d pads it, so 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1_000_000));
        // Replaces any earlier code, so only the newest code sent to a phone passes codeId.
        state.smsCodes.put(phone, new String[]{code, String.valueOf(now)});
        System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
        return null;
    }

    /** GetVenifyCodeIdReq {mobileNo, verifyCode}: resData = id of the checked code. */
    private Object codeId(Req r) {
        JsonObject d = data(r);
        String phone = str(d, "mobileNo");
        String[] sent = state.smsCodes.get(phone);
        // The code stays in smsCodes after this check, so one code can be swapped for several ids
        // until checkCode uses it up.
        if (sent == null || !sent[0].equals(str(d, "verifyCode"))) {
            throw new ApiError(-104, "验证码错误");
        }
        // The id stands for both the phone and the code, so checkCode can refuse an id used with
        // another number.
        String id = State.newToken();
        state.verifyCodeIds.put(id, phone + ":" + sent[0]);
        return id;
    }

    /**
     * Needs venifyCodeId to map to exactly "phone:verifyCode". A missing or unknown id gives -104.
     * On success both the id and the phone's SMS code are removed, so each code registers or
     * resets only once.
     */
    private void checkCode(JsonObject d, String phone) {
        String id = str(d, "venifyCodeId");
        String expected = id == null ? null : state.verifyCodeIds.get(id);
        if (expected == null || !expected.equals(phone + ":" + str(d, "verifyCode"))) {
            throw new ApiError(-104, "验证码错误");
        }
        state.verifyCodeIds.remove(id);
        state.smsCodes.remove(phone);
    }

    /** RegisterReq {password (3DES, key phone), mobileNo, name, verifyCode, venifyCodeId}. */
    private Object registerRider(Req r) {
        JsonObject d = data(r);
        String phone = str(d, "mobileNo");
        if (empty(phone)) {
            throw new ApiError(-1, "手机号码不能为空");
        }
        if (state.ridersByPhone.containsKey(phone)) {
            throw new ApiError(-1, "该手机号已注册");
        }
        // The code is used up before the password is checked, so a refused password needs a new
        // SMS code.
        checkCode(d, phone);
        // String.valueOf turns a missing password into the text "null" before decryption, and the
        // empty check after decryption then refuses it.
        String password = State.decrypt3Des(phone, String.valueOf(str(d, "password")));
        if (empty(password)) {
            throw new ApiError(-1, "密码格式不正确");
        }
        state.addRider(phone, password);
        return null;
    }

    /** FindBackPwdReq {password, mobileNo, venifyCodeId, verifyCode}. */
    private Object replayPassword(Req r) {
        JsonObject d = data(r);
        String phone = str(d, "mobileNo");
        State.Rider rider = phone == null ? null : state.ridersByPhone.get(phone);
        if (rider == null) {
            throw new ApiError(-1, "该手机号未注册");
        }
        checkCode(d, phone);
        String password = State.decrypt3Des(phone, String.valueOf(str(d, "password")));
        if (empty(password)) {
            throw new ApiError(-1, "密码格式不正确");
        }
        // Only the password changes; sessions that are already open stay valid.
        rider.password = password;
        return null;
    }

    /**
     * LoginReq {clientId, type, mobileNo, password (3DES)}: a new session replaces the rider's old
     * ones; the push client of another device gets push 4.
     */
    private Object login(Req r) {
        JsonObject d = body(r);
        String phone = str(d, "mobileNo");
        State.Rider rider = phone == null ? null : state.ridersByPhone.get(phone);
        if (rider == null) {
            throw new ApiError(-1, "该手机号未注册");
        }
        String password = State.decrypt3Des(phone, String.valueOf(str(d, "password")));
        // Compared with the decrypted text, so a wrong key or a corrupt cipher gives -2 like a
        // wrong password.
        if (!rider.password.equals(password)) {
            throw new ApiError(-2, "密码错误");
        }
        // Drops every session whose value is this rider (an identity compare), so after a login
        // the rider holds only the new session.
        state.sessions.values().removeIf(x -> x == rider);
        String clientId = str(d, "clientId");
        // Push 4 goes to the old client id only when it differs from the new one, and also when
        // the new clientId is missing. Logging in again from the same device sends nothing.
        if (rider.clientId != null && !rider.clientId.equals(clientId)) {
            state.push(rider.clientId, 4, "账号在其他设备登录", 0, 0, 0);
        }
        rider.clientId = clientId;
        String session = State.newToken();
        state.sessions.put(session, rider);
        // LinkedHashMap keeps the keys in insertion order in the JSON.
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("sessionID", session);
        return res;
    }

    /**
     * GetRasPrivateKeyReq {mobileNo, sessionId}: codeDes carries {"rsaPrivateKey": 3DES(phone, PKCS8
     * Base64)}, as LoginPresenter reads it.
     */
    private Object rsaKey(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.session(str(d, "sessionId"));
        // The session must belong to the number asked for, so one rider's session cannot fetch
        // another rider's key.
        if (!rider.mobileNo.equals(str(d, "mobileNo"))) {
            throw new ApiError(-1, "手机号与登录账号不符");
        }
        JsonObject key = new JsonObject();
        // The private key is 3DES-encrypted with the phone number as key, and its JSON is passed
        // as text inside an Envelope with 1 rather than as a plain return value.
        key.addProperty("rsaPrivateKey", State.encrypt3Des(rider.mobileNo, rider.privateKey));
        return new StubServer.Envelope(1, key.toString(), null);
    }

    /** ?sessionId=: ends the session. */
    private Object logout(Req r) {
        // The rider is looked up before the session is removed, so an unknown session is refused
        // by server.session before anything changes.
        State.Rider rider = server.session(r.q("sessionId"));
        state.sessions.remove(r.q("sessionId"));
        // The push client id is cleared only when no session of this rider is left.
        if (rider.clientId != null && !state.sessions.containsValue(rider)) {
            rider.clientId = null;
        }
        return null;
    }

    /** SessionReq: UserInfo (status, accounts, current rent, rider). */
    private Object loginInfo(Req r) {
        State.Rider rider = server.signed(r, data(r));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("success", true);
        info.put("stauts", rider.status);
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("balance", State.round(rider.balance));
        Map<String, Object> accounts = new LinkedHashMap<>();
        accounts.put("余额", balance);
        info.put("accouns", accounts);
        info.put("foregift", State.round(rider.foregift));
        // icCard_type is present only when a bus card is bound; foregiftIcCard is always 0.0.
        if (rider.busCardNo != null) {
            info.put("icCard_type", 1);
        }
        info.put("foregiftIcCard", 0.0);
        State.Rent rent = rider.rent;
        if (rent != null) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", rent.id);
            b.put("bicycleNo", rent.bicycleNo);
            b.put("beginTime", rent.beginTime);
            info.put("bicycleRent", b);
            // The cast cuts off the fraction, so 1234.9 metres becomes 1234.
            info.put("distance", (int) rent.distance);
            // Whole minutes since the rent began, rounded down: 150000 ms gives 2, and
            // State.charge prices those minutes.
            int minutes = (int) ((System.currentTimeMillis() - rent.beginTime) / 60000);
            info.put("timeCharge", state.charge(minutes));
            info.put("distanceCharge", 0.0);
        }
        Map<String, Object> rb = new LinkedHashMap<>();
        rb.put("riderId", rider.riderId);
        rb.put("loginAccount", rider.mobileNo);
        rb.put("mobileNo", rider.mobileNo);
        rb.put("realname", rider.realname);
        rb.put("idCardNo", rider.idCardNo);
        rb.put("cardNo", rider.busCardNo);
        rb.put("riderLevel", 1);
        // viBeginAddress and terminalNo appear only while a rent is open.
        if (rent != null) {
            rb.put("viBeginAddress", rent.beginAddress);
            rb.put("terminalNo", rent.terminalNo);
        }
        info.put("rider", rb);
        return info;
    }

    /** SessionReq: HeadPortraitsResponse {serverUrl, filePath}; -118 when none was uploaded. */
    private Object getDocument(Req r) {
        State.Rider rider = server.signed(r, data(r));
        if (rider.portraitPath == null) {
            throw new ApiError(-118, "未上传头像");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("serverUrl", r.host == null ? server.url() : "http://" + r.host + "/");
        res.put("filePath", rider.portraitPath);
        return res;
    }

    /** SessionReq + multipart "file": stores the portrait. */
    private Object saveDocument(Req r) {
        State.Rider rider = server.signed(r, data(r));
        StubServer.Part file = r.file();
        if (file == null) {
            throw new ApiError(-1, "请选择图片");
        }
        // The path storeFile returns replaces any earlier portrait path.
        rider.portraitPath = server.storeFile("portrait", file);
        return null;
    }

    /** NameAuthenticateReq {sessionId, realname, idCardNo}. */
    private Object authenticate(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        // Both fields are checked before trimming; the trimmed values overwrite any earlier
        // real-name data.
        String name = str(d, "realname"), idCard = str(d, "idCardNo");
        if (empty(name) || empty(idCard)) {
            throw new ApiError(-1, "姓名和身份证号不能为空");
        }
        rider.realname = name.trim();
        rider.idCardNo = idCard.trim();
        return null;
    }
}
