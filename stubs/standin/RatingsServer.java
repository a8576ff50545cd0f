package standin;

import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;
import com.appspot.swisscodemonkeys.pickup.Ratings.Category;
import com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList;
import com.appspot.swisscodemonkeys.pickup.Ratings.Image;
import com.appspot.swisscodemonkeys.pickup.Ratings.Response;
import com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the ratings server (RatingsService.URL): keeps lines, votes, favourites, profiles,
 * flags, threads and images in memory and answers RatingsService's actions from them.
 */
public class RatingsServer {
  static final int PAGE_SIZE = 5;
  /** The profile of a caller that saved none: an empty nickname and about text. */
  static final UserProfile NO_PROFILE = UserProfile.newBuilder().setNickname("").setAbout("").build();

  /** A line (blurb) as stored. */
  public static class Line {
    public String id, parent, author, text, url;
    public Integer color;
    public int time;
    /** Each voter's rating, by scmid. */
    public final Map<String, Integer> votes = new LinkedHashMap<>();

    double average() {
      return votes.values().stream().mapToInt(Integer::intValue).average().orElse(0);
    }
  }

  /** Thrown for a request that names nothing known or is malformed; answered with its status. */
  static class Refused extends RuntimeException {
    final int status;

    Refused(int status, String why) {
      super(why);
      this.status = status;
    }
  }

  public final Map<String, Line> lines = new LinkedHashMap<>();
  public final Map<String, UserProfile> profiles = new HashMap<>();
  public final Map<String, Set<String>> favorites = new HashMap<>();
  final Map<String, List<Category>> threads = new HashMap<>();
  /** Each flag as line id, caller and reason. */
  public final List<String[]> flags = new ArrayList<>();
  public final Map<String, byte[]> images = new HashMap<>();
  private final String imageBase;

  RatingsServer(String imageBase) {
    this.imageBase = imageBase;
  }

  void seedProfile(String[] f) {
    UserProfile.Builder p = UserProfile.newBuilder().setNickname(f[2]).setAbout(f[4]);
    if (!f[3].equals("-")) {
      p.setGender(UserProfile.Gender.valueOf(f[3].toUpperCase()));
    }
    profiles.put(f[1], p.build());
  }

  public void seedLine(String parent, String author, String url, Integer color, String age, String votes,
      String text) {
    Line line = addLine(parent, author, text, now() - Integer.parseInt(age) * 3600);
    line.url = url;
    line.color = color;
    if (!votes.equals("-")) {
      for (String vote : votes.split(" ")) {
        line.votes.put("seed-voter" + line.votes.size(), Integer.parseInt(vote));
      }
    }
  }

  private Line addLine(String parent, String author, String text, int time) {
    Line line = new Line();
    line.id = "l" + (lines.size() + 1);
    line.parent = parent;
    line.author = author;
    line.text = text;
    line.time = time;
    lines.put(line.id, line);
    return line;
  }

  static int now() {
    return (int) (System.currentTimeMillis() / 1000);
  }

  /** Answers one request: its parameters and body; the answer's body, or Refused. */
  synchronized byte[] handle(Map<String, String> q, byte[] body) throws Exception {
    String me = required(q, "scmid");
    switch (required(q, "action")) {
      case "gettop": {
        String parent = required(q, "parent");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int cat : new int[] {0, -1, -2, -3}) {
          part(out, list(parent, cat, me, ""));
        }
        return out.toByteArray();
      }
      case "getmsg": {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        part(out, list(required(q, "parent"), Integer.parseInt(required(q, "cat")), me,
            q.getOrDefault("next", "")));
        return out.toByteArray();
      }
      case "getmsg_user": {
        String author = line(q).author;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        part(out, page(-1, sorted(l -> l.author.equals(author), byTime()), q.getOrDefault("next", "")));
        return out.toByteArray();
      }
      case "getfavorites": {
        List<Line> favs = new ArrayList<>();
        for (String id : favorites.getOrDefault(me, Set.of())) {
          favs.add(lines.get(id));
        }
        return page(-1, favs, q.getOrDefault("next", "")).toByteArray();
      }
      case "add": {
        String text = Blurb.parseFrom(body).getContents().trim();
        if (text.isEmpty()) {
          throw new Refused(400, "empty line");
        }
        addLine(required(q, "parent"), me, text, now());
        return new byte[0];
      }
      case "addthread": {
        BlurbList posted = BlurbList.parseFrom(body);
        if (posted.getListCount() != 2) {
          throw new Refused(400, "a thread is a title and a first message");
        }
        String id = "t" + (threads.values().stream().mapToInt(List::size).sum() + 1);
        Line first = addLine(id, me, posted.getList(1).getContents(), now());
        threads.computeIfAbsent(required(q, "parent"), k -> new ArrayList<>()).add(
            Category.newBuilder().setId(id).setTitle(posted.getList(0).getContents())
                .setCommentCount(1).setLastBlurb(blurb(first)).build());
        return new byte[0];
      }
      case "get_categories":
        return CategoryList.newBuilder()
            .addAllCategory(threads.getOrDefault(required(q, "parent"), List.of())).build()
            .toByteArray();
      case "vote": {
        Line line = line(q);
        int rating = Integer.parseInt(required(q, "rating"));
        if (rating < 1 || rating > 5) {
          throw new Refused(400, "rating out of range");
        }
        line.votes.put(me, rating);
        return new byte[0];
      }
      case "favorite": {
        String id = line(q).id;
        Set<String> mine = favorites.computeIfAbsent(me, k -> new LinkedHashSet<>());
        if ("1".equals(required(q, "favorited"))) {
          mine.add(id);
        } else {
          mine.remove(id);
        }
        return new byte[0];
      }
      case "get_details": {
        Line line = line(q);
        BlurbDetails.Builder details = BlurbDetails.newBuilder()
            .setFavorited(favorites.getOrDefault(me, Set.of()).contains(line.id));
        if (line.votes.containsKey(me)) {
          details.setRating(line.votes.get(me));
        }
        UserProfile author = profiles.get(line.author);
        if (author != null && author.hasAbout()) {
          details.setAuthorAbout(author.getAbout());
        }
        if (author != null && author.hasImageUrl()) {
          details.setImageUrl(author.getImageUrl());
        }
        return details.build().toByteArray();
      }
      case "load_profile": {
        String who = q.containsKey("id") ? line(q).author : me;
        return profiles.getOrDefault(who, NO_PROFILE).toByteArray();
      }
      case "save_profile": {
        UserProfile posted = UserProfile.parseFrom(body);
        UserProfile.Builder p = UserProfile.newBuilder().setNickname(posted.getNickname())
            .setAbout(posted.getAbout());
        if (posted.hasGender()) {
          p.setGender(posted.getGender());
        }
        UserProfile old = profiles.get(me);
        if (old != null && old.hasImageUrl()) {
          p.setImageUrl(old.getImageUrl());
        }
        profiles.put(me, p.build());
        return new byte[0];
      }
      case "flag": {
        int reason = Integer.parseInt(required(q, "reason"));
        if (reason < 0) {
          throw new Refused(400, "no reason");
        }
        flags.add(new String[] {line(q).id, me, "" + reason});
        return new byte[0];
      }
      case "upload_image": {
        Image image = Image.parseFrom(body);
        if (image.getContent().size() == 0) {
          throw new Refused(400, "empty image");
        }
        String name = "i" + (images.size() + 1);
        images.put(name, image.getContent().toByteArray());
        profiles.put(me, UserProfile.newBuilder(profiles.getOrDefault(me, NO_PROFILE))
            .setImageUrl(imageBase + name).build());
        return new byte[0];
      }
      default:
        throw new Refused(400, "unknown action");
    }
  }

  private static String required(Map<String, String> q, String name) {
    String value = q.get(name);
    if (value == null) {
      throw new Refused(400, "missing " + name);
    }
    return value;
  }

  private Line line(Map<String, String> q) {
    Line line = lines.get(required(q, "id"));
    if (line == null) {
      throw new Refused(404, "unknown id");
    }
    return line;
  }

  /** One page of a list category: 0 top, -1 the caller's own, -2 today's, -3 newest. */
  private BlurbList list(String parent, int cat, String me, String next) {
    Predicate<Line> inParent = l -> l.parent.equals(parent);
    Comparator<Line> byRating = Comparator.comparingDouble(Line::average).reversed()
        .thenComparing(byTime());
    switch (cat) {
      case 0:
        return page(cat, sorted(inParent, byRating), next);
      case -1:
        return page(cat, sorted(inParent.and(l -> l.author.equals(me)), byTime()), next);
      case -2:
        return page(cat, sorted(inParent.and(l -> l.time > now() - 24 * 3600), byRating), next);
      case -3:
        return page(cat, sorted(inParent, byTime()), next);
      default:
        throw new Refused(400, "unknown category");
    }
  }

  private static Comparator<Line> byTime() {
    return Comparator.comparingInt((Line l) -> l.time).reversed();
  }

  private List<Line> sorted(Predicate<Line> which, Comparator<Line> order) {
    List<Line> result = new ArrayList<>();
    for (Line l : lines.values()) {
      if (which.test(l)) {
        result.add(l);
      }
    }
    result.sort(order);
    return result;
  }

  /** The page that starts at the offset in next, with the offset of the following page. */
  private BlurbList page(int cat, List<Line> all, String next) {
    int from = next.isEmpty() ? 0 : Integer.parseInt(next);
    int to = Math.min(all.size(), from + PAGE_SIZE);
    BlurbList.Builder list = BlurbList.newBuilder().setCategory(cat)
        .setNext(to < all.size() ? "" + to : "");
    for (Line l : all.subList(Math.min(from, to), to)) {
      list.addList(blurb(l));
    }
    return list.build();
  }

  private Blurb blurb(Line l) {
    Blurb.Builder b = Blurb.newBuilder().setId(l.id).setContents(l.text).setGenerationTime(l.time)
        .setRatings(l.votes.size()).setAverageRating((float) l.average());
    UserProfile author = profiles.get(l.author);
    if (author != null && author.hasNickname() && !author.getNickname().isEmpty()) {
      b.setNickname(author.getNickname());
    }
    if (l.url != null) {
      b.setUrl(l.url).setColor(l.color);
    }
    return b.build();
  }

  /** Appends one part: its two-byte little-endian length, then a Response holding the list. */
  private static void part(ByteArrayOutputStream out, BlurbList list) {
    byte[] bytes = Response.newBuilder().addBlurbList(list).build().toByteArray();
    out.write(bytes.length & 0xff);
    out.write(bytes.length >> 8);
    out.write(bytes, 0, bytes.length);
  }
}
