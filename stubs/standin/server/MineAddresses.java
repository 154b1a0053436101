/*
 * Stand-in backend (not part of the app): the per-user address book behind User/getAddressList, User/delAddress,
 * User/setDefaultAddress, User/saveAddress, User/getAddressInfo and User/getDefaultAddress (part of MineApi).
 * Each user has at most one default address; the first address a user saves becomes the default.
 * province/city/district are the numeric region ids of the app's bundled region list; `address` is the street text.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.Request;
import standin.server.UserApi.User;

final class MineAddresses {
    private static final int PAGE_SIZE = 10;

    private static final class Address {
        int id;
        int uid;
        String consignee;
        String mobile;
        int province;
        int city;
        int district;
        String address;
        int is_default;
    }

    private final UserApi users;
    private final List<Address> addresses = new ArrayList<>();
    private int nextId = 1;

    MineAddresses(StandInServer server) {
        users = server.users;
        server.route("User/getAddressList", this::getAddressList);
        server.route("User/delAddress", this::delAddress);
        server.route("User/setDefaultAddress", this::setDefaultAddress);
        server.route("User/saveAddress", this::saveAddress);
        server.route("User/getAddressInfo", r -> Reply.ok("获取成功", json(owned(users.require(r).id, r.param("id")))));
        server.route("User/getDefaultAddress", this::getDefaultAddress);
    }

    /** The user's address with that id as AddressInfoModel JSON; ApiError when not found or not the user's. */
    JsonObject address(int uid, String addressId) throws ApiError {
        return json(owned(uid, addressId));
    }

    private Address owned(int uid, String addressId) throws ApiError {
        String id = addressId == null ? "" : addressId.trim();
        for (Address a : addresses) {
            if (a.uid == uid && String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        throw new ApiError("地址不存在");
    }

    /** The user's addresses: the default first, then the newest first. */
    private List<Address> listOf(int uid) {
        List<Address> list = new ArrayList<>();
        for (int i = addresses.size() - 1; i >= 0; i--) {
            Address a = addresses.get(i);
            if (a.uid == uid) {
                if (a.is_default == 1) {
                    list.add(0, a);
                } else {
                    list.add(a);
                }
            }
        }
        return list;
    }

    private static JsonObject json(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("uid", String.valueOf(a.uid));
        o.addProperty("consignee", a.consignee);
        o.addProperty("mobile", a.mobile);
        o.addProperty("province", a.province);
        o.addProperty("city", a.city);
        o.addProperty("district", a.district);
        o.addProperty("address", a.address);
        o.addProperty("is_default", a.is_default);
        return o;
    }

    private Reply getAddressList(Request r) throws ApiError {
        List<Address> list = listOf(users.require(r).id);
        JsonArray data = new JsonArray();
        for (Address a : r.page(list, PAGE_SIZE)) {
            data.add(json(a));
        }
        return Reply.ok("获取成功", data);
    }

    private Reply delAddress(Request r) throws ApiError {
        User u = users.require(r);
        Address a = owned(u.id, r.param("id"));
        addresses.remove(a);
        if (a.is_default == 1) {
            List<Address> rest = listOf(u.id);
            if (!rest.isEmpty()) {
                rest.get(0).is_default = 1;
            }
        }
        return Reply.ok("删除成功", null);
    }

    private Reply setDefaultAddress(Request r) throws ApiError {
        User u = users.require(r);
        Address chosen = owned(u.id, r.param("id"));
        for (Address a : addresses) {
            if (a.uid == u.id) {
                a.is_default = a == chosen ? 1 : 0;
            }
        }
        return Reply.ok("设置成功", null);
    }

    private Reply saveAddress(Request r) throws ApiError {
        User u = users.require(r);
        String consignee = r.param("consignee").trim();
        String mobile = r.param("mobile").trim();
        String street = r.param("address").trim();
        if (consignee.isEmpty()) {
            throw new ApiError("请填写收货人");
        }
        if (mobile.isEmpty()) {
            throw new ApiError("请填写手机号");
        }
        if (street.isEmpty()) {
            throw new ApiError("请填写详细地址");
        }
        int province = regionId(r, "province", "请选择省份");
        int city = regionId(r, "city", "请选择城市");
        int district = regionId(r, "district", "请选择区县");
        boolean editing = !r.param("id").trim().isEmpty();
        Address a;
        if (editing) {
            a = owned(u.id, r.param("id"));
        } else {
            a = new Address();
            a.id = nextId++;
            a.uid = u.id;
            a.is_default = listOf(u.id).isEmpty() ? 1 : 0;
        }
        a.consignee = consignee;
        a.mobile = mobile;
        a.province = province;
        a.city = city;
        a.district = district;
        a.address = street;
        if (!editing) {
            addresses.add(a);
        }
        return Reply.ok(editing ? "修改成功" : "添加成功", null);
    }

    private static int regionId(Request r, String key, String message) throws ApiError {
        try {
            return Integer.parseInt(r.param(key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(message);
        }
    }

    private Reply getDefaultAddress(Request r) throws ApiError {
        User u = users.require(r);
        for (Address a : addresses) {
            if (a.uid == u.id && a.is_default == 1) {
                return Reply.ok("获取成功", json(a));
            }
        }
        throw new ApiError("暂无默认地址");
    }
}
