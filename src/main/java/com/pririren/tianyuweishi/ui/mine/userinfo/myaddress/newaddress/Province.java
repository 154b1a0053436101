/*
 * Loads the three-level region tree that the address form picks from and holds it as plain beans.
 * getProvinceList is the only entry point: it reads the bundled asset into memory and parses it
 * with fastjson. It returns provinces whose level lists hold City objects, and each City has its
 * own level list of District objects. Nothing is cached, so every call reads and parses the asset
 * again.
 */
package com.pririren.tianyuweishi.ui.mine.userinfo.myaddress.newaddress;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区: the local region list of the address form. It is read from the asset province.json, a
 * JSON array of provinces, each with its cities under "level", each city with its districts under
 * "level". The ids are the numeric region codes that saveAddress sends and getAddressInfo returns.
 */
public class Province {

    private int id;
    private String name;
    /**
     * The same key, level, names the child list at every depth, so the element type comes only
     * from the declared generic type here and in City.
     */
    private List<City> level;

    /**
     * Never null: an unreadable asset gives an empty list.
     */
    public static List<Province> getProvinceList(Context context) {
        try {
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the asset in 4096-byte chunks until read returns -1, so the whole asset is in
            // out before parsing starts, whatever its size.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The whole text is decoded as UTF-8 first, and fastjson then fills each Province with
            // its nested City and District lists.
            List<Province> list = JSON.parseArray(out.toString("UTF-8"), Province.class);
            // A null result falls through to the empty list below, as does any exception raised
            // while opening, reading or parsing.
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getLevel() {
        return level;
    }

    public void setLevel(List<City> level) {
        this.level = level;
    }

    /**
     * Static so that the parser can create instances without an enclosing Province.
     */
    public static class City {

        private int id;
        private String name;
        private List<District> level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<District> getLevel() {
            return level;
        }

        public void setLevel(List<District> level) {
            this.level = level;
        }

        public static class District {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
