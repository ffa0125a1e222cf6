/*
 * Stand-in for the rental back end: the in-memory state of the stand-in server (riders, sessions,
 * RSA keys, accounts, sites, bikes, rents, orders, refunds, cards, suggestions, reports, uploaded
 * files, queued push messages), loaded from seed.json, plus the crypto rules the app uses
 * (3DES with the phone number as key, SHA1withRSA signs; see util/encrypt in the app).
 * All access goes through the server's single lock (StubServer synchronizes on this object).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class State {

    /** Rider status codes as the app reads UserInfo.stauts. */
    public static final String IDLE = "1", RIDING = "2", FAULT = "5", PARKED = "8";

    public static class Rider {
        public String riderId, mobileNo, password, realname = "", idCardNo = "", clientId;
        public double balance, foregift;
        public int foregiftChannel;           // 11 Alipay / 12 WeChat, of the paid deposit
        public String status = IDLE;
        public Rent rent;                     // open rent or null
        public boolean tempStopRequested;
        public String busCardNo, busCardId;
        public String portraitPath;
        public String publicKey;              // Base64 X.509
        public String privateKey;             // Base64 PKCS8 (handed out 3DES-encrypted)
    }

    public static class Site {
        public int id, latitude, longitude, siteType, totalPileNum;
        public String address;
    }

    public static class Bike {
        public String bicycleNo;
        public int siteId;                    // 0 = not in a dock
        public String riderId;                // rented by
    }

    public static class Rent {
        public int id;
        public String riderId, bicycleNo, beginAddress, endAddress, terminalNo;
        public long beginTime, endTime;
        public int rentTime;                  // minutes
        public double tradeAmount, distance;  // yuan, metres
        public double lastLat = Double.NaN, lastLng = Double.NaN;
        public boolean finished;
    }

    public static class Order {
        public int id;
        public String riderId, outTradeNo;
        public int rechargeType;              // 1 deposit, 2 balance
        public int tradeChannel;              // 11 Alipay, 12 WeChat
        public double tradeAmount;
        public int status = 1;                // 1 unpaid, 2 paid
        public long createDate, lastModifyDate;
    }

    public static class Consume {
        public int id;
        public String riderId;
        public int rentId;
        public double tradeAmount;
        public long lastModifyDate;
    }

    public static class Refund {
        public int id;
        public String riderId;
        public double amount;
        public int tradeType;                 // 2 Alipay, 3 WeChat
        public int tradeStatus;               // 0 pending
        public long tradeTime;
    }

    public static class BankCard {
        public String id, riderId, bankCardNo, bankName, name, idcardNo, mobile;
        public boolean deleted;
        public long createDate, lastModifyDate;
    }

    public static class Advice {
        public long id;
        public String riderId, feedbackContent, bikeNo, filePath, type;
        public int bikeType = 2, status;      // 0 open, 1 replied
        public long createdTime;
        public List<Long> replyTimes = new ArrayList<>();
        public List<String> replies = new ArrayList<>();
    }

    /** Fault reports, overdue-refund claims: kept as received. */
    public static class Report {
        public String kind, riderId, filePath;
        public JsonObject data;
        public long time;
    }

    public final Map<String, Rider> ridersByPhone = new LinkedHashMap<>();
    public final Map<String, Rider> sessions = new HashMap<>();
    public final Map<Integer, Site> sites = new LinkedHashMap<>();
    public final Map<String, Bike> bikes = new LinkedHashMap<>();
    public final List<Rent> rents = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Consume> consumes = new ArrayList<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<BankCard> bankCards = new ArrayList<>();
    public final List<Advice> advices = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, List<JsonObject>> pushes = new HashMap<>();
    /** phone -> {code, sentAt}; verify-code ids -> phone + ":" + code. */
    public final Map<String, String[]> smsCodes = new HashMap<>();
    public final Map<String, String> verifyCodeIds = new HashMap<>();
    public long smsIntervalMillis = 60_000;
    public final Map<String, String> banks = new LinkedHashMap<>();
    public JsonArray faultTypes = new JsonArray();
    public JsonObject tariff, newestVersion;
    private int nextId = 1;

    public int nextId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ seed

    State(JsonObject seed) {
        tariff = seed.getAsJsonObject("tariff");
        newestVersion = seed.getAsJsonObject("newestVersion");
        for (JsonElement e : seed.getAsJsonArray("sites")) {
            JsonObject o = e.getAsJsonObject();
            Site s = new Site();
            s.id = o.get("id").getAsInt();
            s.address = o.get("address").getAsString();
            s.latitude = o.get("latitude").getAsInt();
            s.longitude = o.get("longitude").getAsInt();
            s.siteType = o.get("siteType").getAsInt();
            s.totalPileNum = o.get("totalPileNum").getAsInt();
            sites.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("bikes")) {
            JsonObject o = e.getAsJsonObject();
            Bike b = new Bike();
            b.bicycleNo = o.get("bicycleNo").getAsString();
            b.siteId = o.get("siteId").getAsInt();
            bikes.put(b.bicycleNo, b);
        }
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.put(e.getAsJsonObject().get("prefix").getAsString(), e.getAsJsonObject().get("name").getAsString());
        }
        faultTypes = seed.getAsJsonArray("faultTypes");
        for (JsonElement e : seed.getAsJsonArray("riders")) {
            JsonObject o = e.getAsJsonObject();
            Rider r = addRider(o.get("mobileNo").getAsString(), o.get("password").getAsString());
            r.realname = o.get("realname").getAsString();
            r.idCardNo = o.get("idCardNo").getAsString();
            r.foregift = o.get("foregift").getAsDouble();
            r.balance = o.get("balance").getAsDouble();
            r.foregiftChannel = 11;
        }
    }

    static JsonObject readSeed() {
        try {
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            String prop = System.getProperty("stubserver.seed");
            File f = prop != null ? new File(prop) : null;
            // else stubs/server/stubserver/seed.json above the working directory or the classes
            for (File start : new File[]{new File("").getAbsoluteFile(),
                    new File(State.class.getProtectionDomain().getCodeSource().getLocation().toURI())}) {
                for (File dir = start; dir != null && (f == null || !f.isFile()); dir = dir.getParentFile()) {
                    f = new File(dir, "stubs/server/stubserver/seed.json");
                }
            }
            if (!f.isFile()) {
                throw new IllegalStateException("seed.json not found (class path, -Dstubserver.seed, stubs/server/stubserver/)");
            }
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ riders

    public Rider addRider(String phone, String password) {
        Rider r = new Rider();
        r.riderId = String.valueOf(nextId());
        r.mobileNo = phone;
        r.password = password;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            KeyPair pair = gen.generateKeyPair();
            r.publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
            r.privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ridersByPhone.put(phone, r);
        return r;
    }

    public Rider riderById(String riderId) {
        for (Rider r : ridersByPhone.values()) {
            if (r.riderId.equals(riderId)) {
                return r;
            }
        }
        return null;
    }

    /** Queues a push message for the rider's push client (what the push service would deliver). */
    public void push(Rider r, int pushType, String text) {
        push(r == null ? null : r.clientId, pushType, text, 0, 0, 0);
    }

    public void push(String clientId, int pushType, String text, double tradeAmount, double balance, int term) {
        if (clientId == null) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("pushType", pushType);
        m.addProperty("title", "公共自行车");
        m.addProperty("text", text);
        m.addProperty("tradeAmount", tradeAmount);
        m.addProperty("balance", balance);
        m.addProperty("term", term);
        m.addProperty("stringId", String.valueOf(nextId()));
        m.addProperty("unReadNum", 0);
        pushes.computeIfAbsent(clientId, k -> new ArrayList<>()).add(m);
        System.out.println("[stub-server] push to " + clientId + ": " + m);
    }

    // ------------------------------------------------------------------ sites, tariff

    public int bikesAt(int siteId) {
        int n = 0;
        for (Bike b : bikes.values()) {
            if (b.siteId == siteId) {
                n++;
            }
        }
        return n;
    }

    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /**
     * Charge of a ride: the first freeMinutes are free, then pricePerHour for each started hour; a
     * day costs at most dayPrice (reached after dayCapHours), every further started day part again.
     */
    public double charge(int minutes) {
        int free = tariff.get("freeMinutes").getAsInt();
        double perHour = tariff.get("pricePerHour").getAsDouble();
        int capHours = tariff.get("dayCapHours").getAsInt();
        double dayPrice = tariff.get("dayPrice").getAsDouble();
        int days = minutes / (24 * 60);
        int rest = minutes % (24 * 60);
        double restCharge;
        if (days == 0) {
            restCharge = rest <= free ? 0 : Math.ceil((rest - free) / 60.0) * perHour;
        } else {
            restCharge = Math.ceil(rest / 60.0) * perHour;
        }
        restCharge = Math.min(restCharge, Math.min(dayPrice, capHours * perHour));
        return round(days * dayPrice + restCharge);
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ------------------------------------------------------------------ crypto (same rules as the app)

    private static SecretKeySpec desKey(String keyText) {
        return new SecretKeySpec(Arrays.copyOf(keyText.getBytes(StandardCharsets.UTF_8), 24), "DESede");
    }

    public static String encrypt3Des(String keyText, String text) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, desKey(keyText));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt3Des(String keyText, String base64) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, desKey(keyText));
            return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean verifySign(String publicKey, String data, String sign) {
        if (data == null || sign == null || sign.isEmpty()) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(key);
            s.update(data.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
