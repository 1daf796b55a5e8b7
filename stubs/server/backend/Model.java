// Data model of ReaderServer (the stand-in backend): the seed file's shape and the in-memory per-user state.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Model {

    /** The whole of seed.json. */
    public static class Seed {
        public List<Category> categories = new ArrayList<>();
        public List<Work> works = new ArrayList<>();
        public Map<String, List<Banner>> banners = new LinkedHashMap<>();
        public Map<String, List<Section>> sections = new LinkedHashMap<>();
        public JSONObject launch;
        public List<String> sentenceTypes = new ArrayList<>();
        public List<Sentence> sentences = new ArrayList<>();
        public List<RechargePackage> packages = new ArrayList<>();
        public List<ReportCategory> reportCategories = new ArrayList<>();
    }

    /** type 0 = comic category, 1 = novel category. */
    public static class Category {
        public int id;
        public int type;
        public String name;
    }

    /** A comic (type 0) or a novel (type 1). collect/view are the starting counts. */
    public static class Work {
        public int id;
        public int type;
        public String title;
        public String penName;
        public List<Integer> categoryIds = new ArrayList<>();
        public String image;
        public String thumb;
        public String desc;
        public int collect;
        public int view;
        public List<Chapter> chapters = new ArrayList<>();
    }

    /** price 0 = free. A comic chapter has pages (image names), a novel chapter paragraphs. */
    public static class Chapter {
        public int id;
        public String title;
        public int price;
        public List<String> pages = new ArrayList<>();
        public List<String> paragraphs = new ArrayList<>();
        /** Set at load: the owning work and the 1-based position in it. */
        public int workId;
        public int number;
    }

    public static class Banner {
        public int bookId;
        public String image;
    }

    public static class Section {
        public String category;
        public List<Integer> bookIds = new ArrayList<>();
    }

    public static class Sentence {
        public String guid;
        public String typeName;
        public String content;
        public String authorName;
        public String textColor;
        public String backgroundColor;
        public String cover;
        public int coverType;
        public int collectionCount;
        public int likesCount;
    }

    public static class RechargePackage {
        public int id;
        public int type;
        public int money;
        public int coin;
        public int giveCoin;
    }

    public static class ReportCategory {
        public int id;
        public String title;
    }

    /** A registered (or code-login / tourist) user and everything the server remembers for them. */
    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String username;
        public String sign = "";
        public String adName = "";
        public String deviceToken;
        public int score;
        public final Set<Integer> collected = new LinkedHashSet<>();
        public final Set<Integer> bought = new HashSet<>();
        /** workId -> last chapter id, least recent first. */
        public final Map<Integer, Integer> history = new LinkedHashMap<>();
        public final Set<String> sentenceCollections = new LinkedHashSet<>();
        public final Set<String> sentenceLikes = new LinkedHashSet<>();
    }

    public static class Order {
        public String orderId;
        public int userId;
        public int packageId;
        public int type;
        public boolean paid;
    }
}
