/*
 * Stand-in for the rental back end: the map and rent part of the stand-in server (nearby sites,
 * lend, temporary stop, unlock, ride traces, ride totals and list) and the dock's reports
 * (stub/lock, stub/lend_failed) that end rides, charge them by the tariff and queue push messages.
 * Rider status: 1 idle, 2 riding, 8 temporarily parked, 5 fault reported during the ride.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.body;
import static stubserver.StubServer.data;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.str;

class RentApi {
    /** Sites within this distance of the asked point are "nearby". */
    private static final double NEARBY_METRES = 5000;

    private final StubServer server;
    private final State state;

    RentApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("site/nearby_site", this::nearbySites);
        routes.put("bicycle/lend", this::lend);
        routes.put("bicycle/temporaryStop", this::temporaryStop);
        routes.put("bicycle/unlock", this::unlock);
        routes.put("bicycleTrace/add", this::trace);
        routes.put("rider/getTotalRoute", this::totalRoute);
        routes.put("rent/list", this::rentList);
        routes.put("stub/lock", this::lock);
        routes.put("stub/lend_failed", this::lendFailed);
    }

    /**
     * GetRentSitesReq {gpsLongitude, gpsLatitude (micro-degrees), type} gives the sites with bikes;
     * GetParkSitesReq (same plus sessionId) the sites with a free dock. Nearest first.
     */
    private Object nearbySites(Req r) {
        JsonObject d = data(r);
        double lat = StubServer.num(d, "gpsLatitude", 0) / 1e6, lng = StubServer.num(d, "gpsLongitude", 0) / 1e6;
        boolean park = d.has("sessionId");
        List<State.Site> found = new ArrayList<>();
        for (State.Site s : state.sites.values()) {
            int bikes = state.bikesAt(s.id);
            boolean fits = park ? s.totalPileNum - bikes > 0 : bikes > 0;
            if (fits && State.metres(lat, lng, s.latitude / 1e6, s.longitude / 1e6) <= NEARBY_METRES) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingDouble(s -> State.metres(lat, lng, s.latitude / 1e6, s.longitude / 1e6)));
        List<Object> out = new ArrayList<>();
        for (State.Site s : found) {
            out.add(site(s));
        }
        return out;
    }

    private Map<String, Object> site(State.Site s) {
        int bikes = state.bikesAt(s.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("address", s.address);
        m.put("latitude", s.latitude);
        m.put("longitude", s.longitude);
        m.put("siteType", s.siteType);
        m.put("totalPileNum", s.totalPileNum);
        m.put("bikeNum", bikes);
        m.put("freePileNum", s.totalPileNum - bikes);
        return m;
    }

    /** SendRentReq {sessionId, bicycleNo, type}: the dock releases the bike, the ride starts, push 7. */
    private Object lend(Req r) {
        State.Rider rider = server.signedBody(r);
        JsonObject d = body(r);
        if (rider.rent != null) {
            throw new ApiError(-7, "您有未结束的租车订单");
        }
        if (rider.foregift <= 0) {
            throw new ApiError(-2, "你的账户需要充值押金才能租车");
        }
        if (rider.balance < 2) {
            throw new ApiError(-3, "你的账户需要充值余额才能租车");
        }
        String no = str(d, "bicycleNo");
        State.Bike bike = no == null ? null : state.bikes.get(no.trim());
        if (bike == null) {
            throw new ApiError(-5, "车辆编号不存在");
        }
        if (bike.riderId != null || bike.siteId == 0) {
            throw new ApiError(-6, "该车辆暂不可租用");
        }
        State.Site site = state.sites.get(bike.siteId);
        State.Rent rent = new State.Rent();
        rent.id = state.nextId();
        rent.riderId = rider.riderId;
        rent.bicycleNo = bike.bicycleNo;
        rent.beginTime = System.currentTimeMillis();
        rent.beginAddress = site.address;
        rent.terminalNo = site.id + "-" + bike.bicycleNo;
        rent.lastLat = site.latitude / 1e6;
        rent.lastLng = site.longitude / 1e6;
        state.rents.add(rent);
        bike.siteId = 0;
        bike.riderId = rider.riderId;
        rider.rent = rent;
        rider.status = State.RIDING;
        rider.tempStopRequested = false;
        state.push(rider, 7, "租车成功");
        return null;
    }

    /** SessionReq: asks for a temporary stop; push 20 tells the rider to lock the bike. */
    private Object temporaryStop(Req r) {
        State.Rider rider = server.signedBody(r);
        if (rider.rent == null || !State.RIDING.equals(rider.status)) {
            throw new ApiError(-1, "当前没有骑行中的车辆");
        }
        rider.tempStopRequested = true;
        state.push(rider, 20, "请求临停成功,请锁车");
        return null;
    }

    /** UnlockReq {sessionId, bicycleNo}: ends the temporary stop, push 22. */
    private Object unlock(Req r) {
        State.Rider rider = server.signedBody(r);
        JsonObject d = body(r);
        if (rider.rent == null || !State.PARKED.equals(rider.status)) {
            throw new ApiError(-1, "当前没有临停中的车辆");
        }
        String no = str(d, "bicycleNo");
        if (no == null || !rider.rent.bicycleNo.equals(no.trim())) {
            throw new ApiError(-5, "车辆编号与租车车辆不符");
        }
        rider.status = State.RIDING;
        state.push(rider, 22, "临停解锁成功");
        return null;
    }

    /** UploadLocationReq {bicycleLockNo, traceList [{gpsLatitude, gpsLongitude}]}: adds to the ride's distance. */
    private Object trace(Req r) {
        JsonObject d = data(r);
        State.Bike bike = state.bikes.get(String.valueOf(str(d, "bicycleLockNo")));
        State.Rider rider = bike == null || bike.riderId == null ? null : state.riderById(bike.riderId);
        if (rider == null || rider.rent == null) {
            throw new ApiError(-1, "该车辆不在骑行中");
        }
        State.Rent rent = rider.rent;
        if (d.has("traceList") && d.get("traceList").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("traceList")) {
                try {
                    double lat = Double.parseDouble(str(e.getAsJsonObject(), "gpsLatitude"));
                    double lng = Double.parseDouble(str(e.getAsJsonObject(), "gpsLongitude"));
                    if (!Double.isNaN(rent.lastLat)) {
                        rent.distance += State.metres(rent.lastLat, rent.lastLng, lat, lng);
                    }
                    rent.lastLat = lat;
                    rent.lastLng = lng;
                } catch (RuntimeException ignored) {
                    // a point without numbers is skipped
                }
            }
        }
        return null;
    }

    private List<State.Rent> finishedRents(State.Rider rider) {
        List<State.Rent> list = new ArrayList<>();
        for (State.Rent rent : state.rents) {
            if (rent.finished && rent.riderId.equals(rider.riderId)) {
                list.add(0, rent);
            }
        }
        return list;
    }

    /** SessionReq: TotalRouteResponse over the finished rides (minutes, metres, yuan). */
    private Object totalRoute(Req r) {
        State.Rider rider = server.signed(r, data(r));
        List<State.Rent> rents = finishedRents(rider);
        Map<String, Object> m = new LinkedHashMap<>();
        int time = 0;
        double distance = 0, charge = 0;
        long first = 0, last = 0;
        for (State.Rent rent : rents) {
            time += rent.rentTime;
            distance += rent.distance;
            charge += rent.tradeAmount;
            first = first == 0 ? rent.beginTime : Math.min(first, rent.beginTime);
            last = Math.max(last, rent.endTime);
        }
        m.put("id", Integer.parseInt(rider.riderId));
        m.put("riderId", rider.riderId);
        m.put("timeSum", time);
        m.put("distanceSum", State.round(distance));
        m.put("chargeSum", State.round(charge));
        m.put("firstTime", first);
        m.put("lastTime", last);
        m.put("bikeType", 2);
        return m;
    }

    /** SessionReq + pageNo/pageSize: PageHelper of BicycleRouteResp, newest first. */
    private Object rentList(Req r) {
        JsonObject d = data(r);
        State.Rider rider = server.signed(r, d);
        List<Object> all = new ArrayList<>();
        for (State.Rent rent : finishedRents(rider)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(rent.id));
            m.put("riderId", rent.riderId);
            m.put("bicycleNo", rent.bicycleNo);
            m.put("beginTime", rent.beginTime);
            m.put("endTime", rent.endTime);
            m.put("rentTime", rent.rentTime);
            m.put("tradeAmount", rent.tradeAmount);
            m.put("distance", State.round(rent.distance));
            m.put("viBeginAddress", rent.beginAddress);
            m.put("viEndAddress", rent.endAddress);
            m.put("terminalNo", rent.terminalNo);
            all.add(m);
        }
        return StubServer.page(all, d);
    }

    /**
     * The dock/lock reports bicycleNo locked (siteId, lockTime optional). After a temporary-stop
     * request this is the parking step (status 8, push 21); otherwise the bike is docked at siteId,
     * the ride ends and is charged (bill, balance, push 3 with tradeAmount, balance, term).
     */
    private Object lock(Req r) {
        State.Bike bike = state.bikes.get(String.valueOf(r.q("bicycleNo")));
        if (bike == null) {
            throw new ApiError(-5, "车辆编号不存在");
        }
        State.Rider rider = bike.riderId == null ? null : state.riderById(bike.riderId);
        if (rider == null || rider.rent == null) {
            throw new ApiError(-1, "该车辆不在骑行中");
        }
        if (rider.tempStopRequested && State.RIDING.equals(rider.status)) {
            rider.tempStopRequested = false;
            rider.status = State.PARKED;
            state.push(rider, 21, "临停成功");
            return null;
        }
        State.Site site = empty(r.q("siteId")) ? null : state.sites.get(Integer.parseInt(r.q("siteId")));
        if (site == null) {
            throw new ApiError(-1, "还车需在站点锁车");
        }
        if (site.totalPileNum - state.bikesAt(site.id) <= 0) {
            throw new ApiError(-1, "该站点没有空闲车位");
        }
        State.Rent rent = rider.rent;
        rent.endTime = empty(r.q("lockTime")) ? System.currentTimeMillis() : Long.parseLong(r.q("lockTime"));
        rent.rentTime = (int) Math.max(0, (rent.endTime - rent.beginTime) / 60000);
        rent.tradeAmount = state.charge(rent.rentTime);
        rent.endAddress = site.address;
        rent.finished = true;
        bike.siteId = site.id;
        bike.riderId = null;
        rider.rent = null;
        rider.status = State.IDLE;
        rider.tempStopRequested = false;
        rider.balance = State.round(rider.balance - rent.tradeAmount);
        State.Consume bill = new State.Consume();
        bill.id = state.nextId();
        bill.riderId = rider.riderId;
        bill.rentId = rent.id;
        bill.tradeAmount = rent.tradeAmount;
        bill.lastModifyDate = rent.endTime;
        state.consumes.add(bill);
        state.push(rider.clientId, 3, "还车成功", rent.tradeAmount, rider.balance, rent.rentTime);
        return null;
    }

    /** The dock reports a lent bike was not released: the rent is dropped uncharged, push 9. */
    private Object lendFailed(Req r) {
        State.Bike bike = state.bikes.get(String.valueOf(r.q("bicycleNo")));
        State.Rider rider = bike == null || bike.riderId == null ? null : state.riderById(bike.riderId);
        if (rider == null || rider.rent == null) {
            throw new ApiError(-1, "该车辆不在骑行中");
        }
        State.Site site = null;
        for (State.Site s : state.sites.values()) {
            if (rider.rent.terminalNo.startsWith(s.id + "-")) {
                site = s;
            }
        }
        bike.siteId = site == null ? 0 : site.id;
        bike.riderId = null;
        state.rents.remove(rider.rent);
        rider.rent = null;
        rider.status = State.IDLE;
        state.push(rider, 9, "租车失败");
        return null;
    }
}
