/*
 * Talks to the ratings server. Each call builds a parameter map with the action, the caller's id
 * and the API version, then posts a body through AppEngineComm.postMessage. The body is either
 * empty or a serialized protocol buffer message. Write-style calls return only whether the request
 * succeeded. Read-style calls parse the response body into a message. List queries receive several
 * length-prefixed Response parts, which parseListsFromResult merges into a BlurbCollection.
 */
package com.appspot.swisscodemonkeys.client;

import android.util.Log;

import com.appspot.swisscodemonkeys.client.AppEngineComm.Result;
import com.appspot.swisscodemonkeys.common.AppProperties;
import com.appspot.swisscodemonkeys.pickup.BlurbCollection;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;
import com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList;
import com.appspot.swisscodemonkeys.pickup.Ratings.Image;
import com.appspot.swisscodemonkeys.pickup.Ratings.Response;
import com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

public class RatingsService {
    /**
     * Sent as the "v" parameter on every request.
     */
    private static final String apiVersion = "6";
    public static final String URL =
        "http://pickup.example/rate";

    /**
     * A new map on each call, so callers can add their own parameters without affecting other
     * requests.
     */
    private static HashMap<String,String> getDefaultMap(String action, AppProperties properties) {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("action", action);
        map.put("scmid", properties.idAsString());
        map.put("v", apiVersion);

        return map;
    }

    /**
     * The collection is reset first, so a null Result returns false with an empty collection. A
     * failed request instead leaves the single error blurb added by the parser.
     */
    public static boolean getTopMessages(AppProperties properties, String parentName, BlurbCollection result) {
        result.reset();
        HashMap<String,String> map = getDefaultMap("gettop", properties);
        map.put("parent", parentName);

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        boolean ok = false;
        if (res != null) {
            result.reset();
            ok = parseListsFromResult(result, res);
        }
        
        return ok;
    }

    /**
     * Parses into a new collection and returns only the list stored under the requested category;
     * next and parent are passed through unchanged.
     */
    public static BlurbList getMessages(AppProperties properties, int cat, String next, String parent) {
        HashMap<String,String> map = getDefaultMap("getmsg", properties);
        map.put("next", next);
        map.put("cat", cat + "");
        map.put("parent", parent);

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);
 
        BlurbCollection result = new BlurbCollection();
        parseListsFromResult(result, res);
        
        return result.get(cat);
    }

    /**
     * Returns true only when every part parses. The lists are put into the collection after the
     * loop, so an exception in any part adds nothing.
     */
    private static boolean parseListsFromResult(BlurbCollection result,Result res) {
        if (!res.ok) {
            Blurb.Builder builder = Blurb.newBuilder();
            builder.setContents("Couldn't connect, do you have internet connectivity?");
            result.addMessage(builder.build());

            Log.w("", "no results");
            return false;
        } else {
            try {
                int offset = 0;
                Response.Builder builder = Response.newBuilder();

                // Each part is prefixed by a two-byte little-endian length.
                while (offset < res.result.length) {
                    // Java bytes are signed, so adding 256 maps them into 0 to 255; a byte of -1
                    // becomes 255.
                    int b1 = res.result[offset];
                    if (b1 < 0) {
                        b1 += 256;
                    }
                    int b2 = res.result[offset + 1];
                    offset += 2;

                    // The high byte is used signed and corrected afterwards. With bytes 44 and 1
                    // the length is 44 + 256 = 300. With bytes 0 and -128 the sum is -32768, and
                    // adding 0x10000 gives 32768.
                    int len = b1 + b2 * 256;
                    if (len < 0) {
                        len += 0x10000;
                    }
                    
                    Log.w("", "reading part" + len);
                    
                    // The stream is bounded to this part's length, so parsing stops at the part
                    // boundary instead of reading into the next part.
                    Response tempList = Response.parseFrom(
                            new ByteArrayInputStream(res.result, offset, len));
                    
                    offset += len;
                    builder.addAllBlurbList(tempList.getBlurbListList());
                }

                Response plainList = builder.build();
                for (BlurbList bl: plainList.getBlurbListList()) {
                    result.put(bl);
                }
                
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The generation time is whole seconds since the epoch; integer division drops the
     * milliseconds, so 12,345 ms becomes 12.
     */
    public static boolean addMessage(AppProperties properties, String message, String parent) {
        HashMap<String,String> map = getDefaultMap("add", properties);
        map.put("parent", parent);

        Blurb.Builder builder = Blurb.newBuilder();
        builder.setContents(message);
        builder.setGenerationTime((int)((new Date().getTime()) / 1000));
        
        Result res = AppEngineComm.postMessage(builder.build().toByteArray(), map, URL);

        return res.ok;
    }

    /**
     * The body is one list holding two blurbs with the same timestamp: the title first, then the
     * message.
     */
    public static boolean addThread(AppProperties properties, String title, String message,  String parentCategory) {
        HashMap<String,String> map = getDefaultMap("addthread", properties);
        map.put("parent", parentCategory);
        int generationTime = (int)((new Date().getTime()) / 1000);

        BlurbList.Builder listBuilder = BlurbList.newBuilder();
        Blurb.Builder builder = Blurb.newBuilder();
        builder.setContents(title);
        builder.setGenerationTime(generationTime);
        listBuilder.addList(builder.build());

        // Clearing resets every field before the builder is reused for the second blurb.
        builder.clear();
        builder.setContents(message);
        builder.setGenerationTime(generationTime);
        listBuilder.addList(builder.build());
        
        Result res = AppEngineComm.postMessage(listBuilder.build().toByteArray(), map, URL);

        return res.ok;
    }

    public static boolean voteMessage(Blurb blurb, int rating, AppProperties properties) {
        HashMap<String,String> map = getDefaultMap("vote", properties);
        map.put("rating", "" + rating);
        map.put("id", blurb.getId());
        
        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        return res.ok;
    }

    /**
     * Success delivers the result; failure delivers the exception.
     */
    public interface Callback<T> {
        public void onSuccess(T result);
        public void onError(Exception exception);
    }

    /**
     * Without a profile the id parameter is left out. The method returns null when the request
     * fails or the body doesn't parse as a profile.
     */
    public static UserProfile loadProfile(AppProperties properties, Blurb profile) {
        HashMap<String, String> map = getDefaultMap("load_profile", properties);
        if (profile != null) {
            map.put("id", profile.getId());
        }
        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        if (!res.ok) {
            return null;
        } else {
            try {
                return UserProfile.parseFrom(new ByteArrayInputStream(res.result));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static boolean saveProfile(AppProperties properties, UserProfile userProfile) {
        HashMap<String,String> map = getDefaultMap("save_profile", properties);
        
        Result res = AppEngineComm.postMessage(userProfile.toByteArray(), map, URL);

        return res.ok;
    }

    /**
     * Returns null when the request fails or the body doesn't parse.
     */
    public static BlurbDetails getDetails(AppProperties properties, Blurb blurb) {
        HashMap<String, String> map = getDefaultMap("get_details", properties);
        map.put("id", blurb.getId());

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        if (!res.ok) {
            return null;
        } else {
            try {
                return BlurbDetails.parseFrom(new ByteArrayInputStream(res.result));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static boolean updateFavorites(AppProperties properties, Blurb blurb, boolean favorite) {
        HashMap<String,String> map = getDefaultMap("favorite", properties);
        map.put("id", blurb.getId());
        // The favorite state is sent as "1" or "0".
        map.put("favorited", favorite ? "1" : "0");
        Result res = AppEngineComm.postMessage(new byte[0], map, URL);
        return res.ok;
    }

    /**
     * Reuses the multi-part parser and returns the list stored under BlurbCollection.MINE.
     */
    public static BlurbList getMessagesFromUser(AppProperties properties, Blurb profile,
            String startId)
    {
        HashMap<String,String> map = getDefaultMap("getmsg_user", properties);
        map.put("next", startId);
        map.put("id", profile.getId());

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        BlurbCollection result = new BlurbCollection();
        parseListsFromResult(result, res);
        
        return result.get(BlurbCollection.MINE);
    }

    /**
     * Unlike the list queries, this body is a single BlurbList with no length prefixes; any
     * failure gives null.
     */
    public static BlurbList getFavorites(AppProperties properties, String startId) {
        HashMap<String,String> map = getDefaultMap("getfavorites", properties);
        map.put("next", startId);

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        if (res != null && res.ok) {
            try {
                return BlurbList.parseFrom(
                    new ByteArrayInputStream(res.result));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns an empty list on failure rather than null, so callers can iterate the result
     * directly.
     */
    public static CategoryList getCategories(AppProperties properties, String parent) {
        HashMap<String, String> map = getDefaultMap("get_categories", properties);
        map.put("parent", parent);

        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        if (res != null && res.ok) {
            try {
                return CategoryList.parseFrom(new ByteArrayInputStream(res.result));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        return CategoryList.newBuilder().build();
    }

    public static boolean flagMessage(Blurb message, int reason, AppProperties properties) {
        HashMap<String, String> map = getDefaultMap("flag", properties);
        map.put("reason", "" + reason);
        map.put("id", message.getId());
        
        Result res = AppEngineComm.postMessage(new byte[0], map, URL);

        return res.ok;
    }

    /**
     * The body is the serialized image; its size in bytes is logged before sending.
     */
    public static boolean uploadImage(AppProperties properties, Image image) {
        byte[] bytes = image.toByteArray();
        Log.i("", " uploading image " + bytes.length + " bytes");
        HashMap<String, String> map = getDefaultMap("upload_image", properties);
        Result res = AppEngineComm.postMessage(bytes, map, URL);
        return res.ok;
    }
}
