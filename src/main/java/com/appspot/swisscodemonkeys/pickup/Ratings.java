/*
 * Defines protocol buffer message classes for images, blurbs, ratings, blurb lists, responses,
 * user profiles, categories, category lists and blurb details. Each class has a Builder and a set
 * of static parseFrom entry points. Input flows through parseFrom, which creates a Builder, lets
 * the library's base class merge the bytes or stream into it, and finishes with buildParsed.
 * Output leaves a Builder through build or buildPartial, which hand over the one message object
 * that Builder has been filling and then drop their reference to it. All classes share one file
 * descriptor plus per-type descriptors and reflective accessor tables, held in static fields of
 * the outer class and filled by its static initializer at the end.
 */
package com.appspot.swisscodemonkeys.pickup;

/**
 * Holder for every message type and for the shared descriptor state; the nested classes reach that
 * state through its private static fields.
 */
public final class Ratings {
  /**
   * Private so the holder is never instantiated; every member is static or a nested type.
   */
  private Ratings() {}
  /**
   * The body is empty, so calling it leaves the given registry exactly as it was.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Message with two byte fields and one enum field. Each field pairs a has-flag with a value that
   * falls back to a default, so an unset field reads as empty bytes or JPEG; only hasX tells
   * "unset" apart from "set to the default".
   */
  public static final class Image extends
      com.google.protobuf.GeneratedMessage {
          
    /**
     * Private, so the only instances are the default instance and the object each Builder fills;
     * the Builder writes the fields directly, which is why they are not final.
     */
    private Image() {  }
    
    /**
     * Built when the class initializes, with every has-flag false; getContent() on it gives
     * ByteString.EMPTY and getContentType() gives JPEG.
     */
    private static final Image defaultInstance = new Image();
    public static Image getDefaultInstance() { return defaultInstance; }
    
    public Image getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reading this static field of the outer class initializes that class if it has not run yet,
      // and its static initializer is what assigns the value.
      return Ratings.internal_static_Image_descriptor;
    }
    
    /**
     * The library uses this table for reflective get, set, has and clear by field; the table is
     * built from the camel-case names listed in the outer static initializer.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_Image_fieldAccessorTable;
    }
    
    /**
     * Each constant carries two numbers: its position in the enum descriptor's value list (index)
     * and its wire number (value). Both are 0 for JPEG and 1 for PNG.
     */
    public enum ContentType {
      JPEG(0, 0),
      PNG(1, 1);
      
      /**
       * Returns the wire number, which comes from the second constructor argument, not the
       * ordinal; for PNG that is 1.
       */
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number back to a constant. Any number without a constant gives null, so
       * valueOf(2) is null and callers must check before use.
       */
      public static ContentType valueOf(int value) {
        switch (value) {
          case 0: return JPEG;
          case 1: return PNG;
          default: return null;
        }
      }
      
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Looks the value up by index in the descriptor's value list, so each constant's index
        // must stay in step with the order of values in the descriptor.
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // Takes the first enum type nested in Image's descriptor, which relies on ContentType
        // being at position 0 there.
        return Image.getDescriptor().getEnumTypes().get(0);
      }
      
      /**
       * Array positions match each constant's index, which valueOf(EnumValueDescriptor) uses to
       * pick the constant.
       */
      private static final ContentType[] VALUES = {
        JPEG, PNG, 
      };
      
      static {
        // Makes initializing the enum also initialize the outer class, so the shared descriptors
        // are assigned when the enum's descriptor methods first run.
        Ratings.getDescriptor();
      }
      
      public static ContentType valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // Compares by identity. A descriptor from any other enum is rejected with
        // IllegalArgumentException, even if its value names match.
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // desc.getIndex() is the value's position in its enum; for PNG's descriptor it is 1, which
        // selects VALUES[1], PNG.
        return VALUES[desc.getIndex()];
      }
      private final int index;
      private final int value;
      private ContentType(int index, int value) {
        this.index = index;
        this.value = value;
      }
      
      // @@protoc_insertion_point(enum_scope:Image.ContentType)
    }
    
    // optional bytes content = 1;
    private boolean hasContent;
    /**
     * Starts as the shared empty ByteString, so getContent() never returns null on a message whose
     * content was never set.
     */
    private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * True only after the Builder's setContent; a fresh message, or one whose content was cleared,
     * reports false even though getContent still returns EMPTY.
     */
    public boolean hasContent() { return hasContent; }
    public com.google.protobuf.ByteString getContent() { return content_; }
    
    // optional bytes thumbnail = 2;
    private boolean hasThumbnail;
    private com.google.protobuf.ByteString thumbnail_ = com.google.protobuf.ByteString.EMPTY;
    public boolean hasThumbnail() { return hasThumbnail; }
    public com.google.protobuf.ByteString getThumbnail() { return thumbnail_; }
    
    // optional .Image.ContentType content_type = 3;
    private boolean hasContentType;
    /**
     * Defaults to JPEG. Because JPEG is also a real value, getContentType() alone cannot tell
     * "unset" from "explicitly JPEG"; hasContentType() has to be checked.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType contentType_ = com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType.JPEG;
    public boolean hasContentType() { return hasContentType; }
    public com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType getContentType() { return contentType_; }
    
    /**
     * Every parseFrom overload creates a new Builder, lets the library's base class merge the
     * input into it, and finishes with buildParsed. As a result, a message missing a required
     * field comes back as InvalidProtocolBufferException, not UninitializedMessageException.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Follows the same path, but passes the registry to the merge so that extension fields can be
     * recognized while parsing.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Parses a whole byte array as a single message; a malformed array throws
     * InvalidProtocolBufferException and no partial message is returned.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream as a single message up to its end. Read failures surface as IOException,
     * which is why this overload declares the wider exception type.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * For callers that already hold a CodedInputStream; the merge reads from it through the same
     * library path as the other overloads.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Image parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a Builder that owns its own fresh, empty message.
     */
    public static Builder newBuilder() { return new Builder(); }
    /**
     * Instance form of newBuilder; it ignores this message's contents and returns an empty
     * Builder.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies every set field of the prototype into a fresh Builder through the base-class
     * mergeFrom, so later setters change the copy and leave the prototype untouched.
     */
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.Image prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Fills one message object in place. The message lives in result until build, buildPartial or
     * buildParsed hands it out and sets result to null.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * The message under construction. Setters write its package-visible fields directly, and it
       * becomes null after any build call.
       */
      com.appspot.swisscodemonkeys.pickup.Ratings.Image result = new com.appspot.swisscodemonkeys.pickup.Ratings.Image();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.Image.newBuilder()
      private Builder() {}
      
      /**
       * Gives the library's base class the message being filled, for its reflective merges and
       * initialization checks.
       */
      protected com.appspot.swisscodemonkeys.pickup.Ratings.Image internalGetResult() {
        return result;
      }
      
      /**
       * Replaces result with a fresh message instead of resetting fields one by one. This is also
       * the only way shown to make a Builder usable again after a build call has nulled result.
       */
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.Image();
        return this;
      }
      
      /**
       * Copies through a new Builder's mergeFrom, so the clone owns a separate message and edits
       * on either Builder do not reach the other.
       */
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      /**
       * Returns the same static descriptor as the message class, so the Builder and its messages
       * describe themselves identically.
       */
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Image.getDescriptor();
      }
      
      /**
       * Returns the shared empty Image, not the message being built.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Image getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Image.getDefaultInstance();
      }
      
      /**
       * Checks required fields first. On failure it throws UninitializedMessageException carrying
       * the incomplete message; result is kept, so the caller can set the missing fields and call
       * build again.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Image build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Called only from the parseFrom methods. It runs the same check as build, but converts the
       * failure into InvalidProtocolBufferException, so parsers see one checked exception type for
       * both malformed and incomplete input.
       */
      private com.appspot.swisscodemonkeys.pickup.Ratings.Image buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out result with no required-field check. Afterwards any getter or setter on this
       * Builder throws NullPointerException until clear() installs a fresh message.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Image buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.Image returnMe = result;
        // Dropping the reference means the returned message can no longer be changed through this
        // Builder.
        result = null;
        return returnMe;
      }
      
      
      // optional bytes content = 1;
      public boolean hasContent() {
        return result.hasContent();
      }
      public com.google.protobuf.ByteString getContent() {
        return result.getContent();
      }
      /**
       * Sets the has-flag and the value together; the value is stored as given.
       */
      public Builder setContent(com.google.protobuf.ByteString value) {
        result.hasContent = true;
        result.content_ = value;
        return this;
      }
      /**
       * Restores both the flag and the default, so a cleared field reads exactly like one that was
       * never set.
       */
      public Builder clearContent() {
        result.hasContent = false;
        result.content_ = com.google.protobuf.ByteString.EMPTY;
        return this;
      }
      
      // optional bytes thumbnail = 2;
      public boolean hasThumbnail() {
        return result.hasThumbnail();
      }
      public com.google.protobuf.ByteString getThumbnail() {
        return result.getThumbnail();
      }
      /**
       * Works like setContent; the two byte fields are independent, so setting one leaves the
       * other's flag alone.
       */
      public Builder setThumbnail(com.google.protobuf.ByteString value) {
        result.hasThumbnail = true;
        result.thumbnail_ = value;
        return this;
      }
      /**
       * Resets the field to the shared empty ByteString, matching its initial state.
       */
      public Builder clearThumbnail() {
        result.hasThumbnail = false;
        result.thumbnail_ = com.google.protobuf.ByteString.EMPTY;
        return this;
      }
      
      // optional .Image.ContentType content_type = 3;
      public boolean hasContentType() {
        return result.hasContentType();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType getContentType() {
        return result.getContentType();
      }
      /**
       * Marks the field present even when the value is JPEG, so hasContentType() then returns true
       * while getContentType() looks the same as the default.
       */
      public Builder setContentType(com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType value) {
        result.hasContentType = true;
        result.contentType_ = value;
        return this;
      }
      /**
       * Resets the field to JPEG, the same default it starts with, and clears the flag so it reads
       * as unset.
       */
      public Builder clearContentType() {
        result.hasContentType = false;
        result.contentType_ = com.appspot.swisscodemonkeys.pickup.Ratings.Image.ContentType.JPEG;
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Image)
    }
    
    static {
      // Makes initializing Image also initialize the outer class, so the shared descriptor fields
      // are filled by the time Image's methods run.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:Image)
  }
  
  /**
   * Message with fourteen fields, one of them a nested Blurb, so blurbs can form a chain. Each
   * field has its own has-flag, and unset fields read as zero, the empty string or the default
   * instance.
   */
  public static final class Blurb extends
      com.google.protobuf.GeneratedMessage {
          
    private Blurb() {  }
    
    /**
     * Shared empty Blurb returned by getDefaultInstance. It is also the starting value of every
     * lastBlurb_ in Blurbs created after class initialization.
     */
    private static final Blurb defaultInstance = new Blurb();
    public static Blurb getDefaultInstance() { return defaultInstance; }
    
    public Blurb getDefaultInstanceForType() { return defaultInstance; }
    
    /**
     * Served from the outer class's static field, which is assigned in the outer static
     * initializer.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_Blurb_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_Blurb_fieldAccessorTable;
    }
    
    // required string contents = 1;
    private boolean hasContents;
    /**
     * The only Blurb field whose comment says required. The library's required check looks at
     * hasContents, not at the text, so setContents("") satisfies it while a never-set field does
     * not.
     */
    private java.lang.String contents_ = "";
    public boolean hasContents() { return hasContents; }
    public java.lang.String getContents() { return contents_; }
    
    // optional int32 ratings = 2;
    private boolean hasRatings;
    private int ratings_ = 0;
    public boolean hasRatings() { return hasRatings; }
    /**
     * Returns 0 both when unset and when set to 0; hasRatings separates the two cases.
     */
    public int getRatings() { return ratings_; }
    
    // optional float average_rating = 3;
    private boolean hasAverageRating;
    /**
     * A float that starts at 0F; a stored 0F after setAverageRating(0F) is told apart from "unset"
     * only by hasAverageRating.
     */
    private float averageRating_ = 0F;
    public boolean hasAverageRating() { return hasAverageRating; }
    public float getAverageRating() { return averageRating_; }
    
    // optional int32 generation_time = 4;
    private boolean hasGenerationTime;
    /**
     * Plain int32 value with no range check; any int the Builder stores comes back unchanged.
     */
    private int generationTime_ = 0;
    public boolean hasGenerationTime() { return hasGenerationTime; }
    public int getGenerationTime() { return generationTime_; }
    
    // optional string id = 5;
    private boolean hasId;
    /**
     * Empty string by default, so getId() is never null on a message whose id was not set.
     */
    private java.lang.String id_ = "";
    public boolean hasId() { return hasId; }
    public java.lang.String getId() { return id_; }
    
    // optional int64 category = 6;
    private boolean hasCategory;
    /**
     * A long, so values beyond the int range are kept exactly.
     */
    private long category_ = 0L;
    public boolean hasCategory() { return hasCategory; }
    public long getCategory() { return category_; }
    
    // optional string nickname = 7;
    private boolean hasNickname;
    private java.lang.String nickname_ = "";
    public boolean hasNickname() { return hasNickname; }
    public java.lang.String getNickname() { return nickname_; }
    
    // optional int32 favorited = 8;
    private boolean hasFavorited;
    /**
     * An int count, not a boolean; BlurbDetails has a field with the same name that is a boolean.
     */
    private int favorited_ = 0;
    public boolean hasFavorited() { return hasFavorited; }
    public int getFavorited() { return favorited_; }
    
    // optional uint32 color = 9;
    private boolean hasColor;
    /**
     * Held in a Java int. If the wire type is uint32, as the field comment says, values above
     * 2147483647 read back negative; for example 4278190080 reads as -16777216.
     */
    private int color_ = 0;
    public boolean hasColor() { return hasColor; }
    public int getColor() { return color_; }
    
    // optional uint32 text_color = 10;
    private boolean hasTextColor;
    /**
     * Same int storage as color, with the same sign behavior for values above 2147483647.
     */
    private int textColor_ = 0;
    public boolean hasTextColor() { return hasTextColor; }
    public int getTextColor() { return textColor_; }
    
    // optional string url = 11;
    private boolean hasUrl;
    /**
     * Empty string until set; hasUrl distinguishes an empty URL that was set from no URL at all.
     */
    private java.lang.String url_ = "";
    public boolean hasUrl() { return hasUrl; }
    public java.lang.String getUrl() { return url_; }
    
    // optional int32 comment_count = 12;
    private boolean hasCommentCount;
    /**
     * Independent of any list length; the count is whatever the Builder stored, not a computed
     * value.
     */
    private int commentCount_ = 0;
    public boolean hasCommentCount() { return hasCommentCount; }
    public int getCommentCount() { return commentCount_; }
    
    // optional .Blurb last_blurb = 13;
    private boolean hasLastBlurb;
    /**
     * A Blurb can nest another Blurb here. Unset, it points at the default instance, which keeps
     * the chain finite; in the default instance itself, built before it can point at itself, it
     * stays null and getLastBlurb answers the default instance.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.Blurb lastBlurb_ = com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance();
    /**
     * A chain is walked by calling getLastBlurb while hasLastBlurb is true. The default instance
     * at the end reports false, which stops the walk.
     */
    public boolean hasLastBlurb() { return hasLastBlurb; }
    public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getLastBlurb() { return lastBlurb_ != null ? lastBlurb_ : getDefaultInstance(); }
    
    // optional string image_url = 14;
    private boolean hasImageUrl;
    private java.lang.String imageUrl_ = "";
    public boolean hasImageUrl() { return hasImageUrl; }
    public java.lang.String getImageUrl() { return imageUrl_; }
    
    /**
     * For Blurb the check in buildParsed matters: input that never sets the required contents
     * field gives InvalidProtocolBufferException, while merging the same input through a Builder
     * and calling buildPartial gives a message with hasContents false.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as one Blurb; nested last_blurb entries are parsed recursively
     * by the library's merge.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Blurb parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Returns a Builder whose message starts with hasContents false, so build() fails until
     * setContents is called.
     */
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies all set fields, including the nested lastBlurb reference, into the new Builder's
     * message.
     */
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Same single-use pattern as the other Builders: fill result, hand it out once, then clear()
     * before reuse.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Created while Blurb initializes its default instance, this fresh message also gets the
       * default instance (or null, during that initialization) as its lastBlurb_.
       */
      com.appspot.swisscodemonkeys.pickup.Ratings.Blurb result = new com.appspot.swisscodemonkeys.pickup.Ratings.Blurb();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.Blurb internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.Blurb();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance();
      }
      
      /**
       * Throws if contents was never set, for example newBuilder().setRatings(3).build() fails,
       * while adding setContents("x") lets it pass.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by the parseFrom methods, turning a missing contents into
       * InvalidProtocolBufferException.
       */
      private com.appspot.swisscodemonkeys.pickup.Ratings.Blurb buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Skips the contents check, so it can return a Blurb with hasContents false; merge code
       * relies on this to combine partial messages.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.Blurb returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // required string contents = 1;
      public boolean hasContents() {
        return result.hasContents();
      }
      public java.lang.String getContents() {
        return result.getContents();
      }
      /**
       * The value is stored as given, and the has-flag makes the required check pass from here on.
       */
      public Builder setContents(java.lang.String value) {
        result.hasContents = true;
        result.contents_ = value;
        return this;
      }
      /**
       * Clearing the required field makes the next build() throw again until setContents is
       * called.
       */
      public Builder clearContents() {
        result.hasContents = false;
        result.contents_ = "";
        return this;
      }
      
      // optional int32 ratings = 2;
      public boolean hasRatings() {
        return result.hasRatings();
      }
      public int getRatings() {
        return result.getRatings();
      }
      /**
       * Stores the int as given; values are not range-checked here.
       */
      public Builder setRatings(int value) {
        result.hasRatings = true;
        result.ratings_ = value;
        return this;
      }
      public Builder clearRatings() {
        result.hasRatings = false;
        result.ratings_ = 0;
        return this;
      }
      
      // optional float average_rating = 3;
      public boolean hasAverageRating() {
        return result.hasAverageRating();
      }
      public float getAverageRating() {
        return result.getAverageRating();
      }
      /**
       * Stores the float as given, including NaN or infinities, since no check is made.
       */
      public Builder setAverageRating(float value) {
        result.hasAverageRating = true;
        result.averageRating_ = value;
        return this;
      }
      public Builder clearAverageRating() {
        result.hasAverageRating = false;
        result.averageRating_ = 0F;
        return this;
      }
      
      // optional int32 generation_time = 4;
      public boolean hasGenerationTime() {
        return result.hasGenerationTime();
      }
      public int getGenerationTime() {
        return result.getGenerationTime();
      }
      public Builder setGenerationTime(int value) {
        result.hasGenerationTime = true;
        result.generationTime_ = value;
        return this;
      }
      public Builder clearGenerationTime() {
        result.hasGenerationTime = false;
        result.generationTime_ = 0;
        return this;
      }
      
      // optional string id = 5;
      public boolean hasId() {
        return result.hasId();
      }
      public java.lang.String getId() {
        return result.getId();
      }
      /**
       * Marks id present even when the string is empty.
       */
      public Builder setId(java.lang.String value) {
        result.hasId = true;
        result.id_ = value;
        return this;
      }
      public Builder clearId() {
        result.hasId = false;
        result.id_ = "";
        return this;
      }
      
      // optional int64 category = 6;
      public boolean hasCategory() {
        return result.hasCategory();
      }
      public long getCategory() {
        return result.getCategory();
      }
      /**
       * Stores the full long value.
       */
      public Builder setCategory(long value) {
        result.hasCategory = true;
        result.category_ = value;
        return this;
      }
      public Builder clearCategory() {
        result.hasCategory = false;
        result.category_ = 0L;
        return this;
      }
      
      // optional string nickname = 7;
      public boolean hasNickname() {
        return result.hasNickname();
      }
      public java.lang.String getNickname() {
        return result.getNickname();
      }
      public Builder setNickname(java.lang.String value) {
        result.hasNickname = true;
        result.nickname_ = value;
        return this;
      }
      public Builder clearNickname() {
        result.hasNickname = false;
        result.nickname_ = "";
        return this;
      }
      
      // optional int32 favorited = 8;
      public boolean hasFavorited() {
        return result.hasFavorited();
      }
      public int getFavorited() {
        return result.getFavorited();
      }
      public Builder setFavorited(int value) {
        result.hasFavorited = true;
        result.favorited_ = value;
        return this;
      }
      public Builder clearFavorited() {
        result.hasFavorited = false;
        result.favorited_ = 0;
        return this;
      }
      
      // optional uint32 color = 9;
      public boolean hasColor() {
        return result.hasColor();
      }
      public int getColor() {
        return result.getColor();
      }
      /**
       * Accepts any int. A color above 2147483647 on the wire has to be passed as its negative int
       * form, for example -16777216 for 4278190080.
       */
      public Builder setColor(int value) {
        result.hasColor = true;
        result.color_ = value;
        return this;
      }
      public Builder clearColor() {
        result.hasColor = false;
        result.color_ = 0;
        return this;
      }
      
      // optional uint32 text_color = 10;
      public boolean hasTextColor() {
        return result.hasTextColor();
      }
      public int getTextColor() {
        return result.getTextColor();
      }
      /**
       * Takes the same int form as setColor.
       */
      public Builder setTextColor(int value) {
        result.hasTextColor = true;
        result.textColor_ = value;
        return this;
      }
      public Builder clearTextColor() {
        result.hasTextColor = false;
        result.textColor_ = 0;
        return this;
      }
      
      // optional string url = 11;
      public boolean hasUrl() {
        return result.hasUrl();
      }
      public java.lang.String getUrl() {
        return result.getUrl();
      }
      public Builder setUrl(java.lang.String value) {
        result.hasUrl = true;
        result.url_ = value;
        return this;
      }
      public Builder clearUrl() {
        result.hasUrl = false;
        result.url_ = "";
        return this;
      }
      
      // optional int32 comment_count = 12;
      public boolean hasCommentCount() {
        return result.hasCommentCount();
      }
      public int getCommentCount() {
        return result.getCommentCount();
      }
      /**
       * Stores the given count with no link to any other field.
       */
      public Builder setCommentCount(int value) {
        result.hasCommentCount = true;
        result.commentCount_ = value;
        return this;
      }
      public Builder clearCommentCount() {
        result.hasCommentCount = false;
        result.commentCount_ = 0;
        return this;
      }
      
      // optional .Blurb last_blurb = 13;
      public boolean hasLastBlurb() {
        return result.hasLastBlurb();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getLastBlurb() {
        return result.getLastBlurb();
      }
      /**
       * Stores the given Blurb by reference; a built Blurb cannot be changed through its own
       * Builder afterwards.
       */
      public Builder setLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        result.hasLastBlurb = true;
        result.lastBlurb_ = value;
        return this;
      }
      /**
       * Calls build() on the given Builder. It therefore throws if that Builder's contents is
       * unset, and it leaves that Builder's result null, so the nested Builder needs clear()
       * before reuse.
       */
      public Builder setLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.Builder builderForValue) {
        result.hasLastBlurb = true;
        result.lastBlurb_ = builderForValue.build();
        return this;
      }
      /**
       * Combines value with any existing nested Blurb instead of replacing it. For example, an
       * existing nested Blurb with contents "a" and ratings 3, merged with a value setting only
       * ratings 5, becomes contents "a" with ratings 5, because set fields in value overwrite and
       * unset ones leave the old ones.
       */
      public Builder mergeLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        // Compares by identity with the default instance. When the field still holds the shared
        // default, copying it would add nothing, so value is stored directly.
        if (result.hasLastBlurb() &&
            result.lastBlurb_ != com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance()) {
          // newBuilder copies the current nested message before merging, so the old nested object
          // is left unchanged. buildPartial skips the contents check because the merged result may
          // still lack it.
          result.lastBlurb_ =
            com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.newBuilder(result.lastBlurb_).mergeFrom(value).buildPartial();
        } else {
          result.lastBlurb_ = value;
        }
        // Set after either branch, so even merging in the default instance marks the field
        // present.
        result.hasLastBlurb = true;
        return this;
      }
      /**
       * Puts back the shared default instance, the same value a fresh Blurb starts with.
       */
      public Builder clearLastBlurb() {
        result.hasLastBlurb = false;
        result.lastBlurb_ = com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance();
        return this;
      }
      
      // optional string image_url = 14;
      public boolean hasImageUrl() {
        return result.hasImageUrl();
      }
      public java.lang.String getImageUrl() {
        return result.getImageUrl();
      }
      public Builder setImageUrl(java.lang.String value) {
        result.hasImageUrl = true;
        result.imageUrl_ = value;
        return this;
      }
      public Builder clearImageUrl() {
        result.hasImageUrl = false;
        result.imageUrl_ = "";
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Blurb)
    }
    
    static {
      // Makes initializing Blurb also initialize the outer class that holds its descriptor.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:Blurb)
  }
  
  /**
   * Message for one rating record. Its field comments mark id and rating as required, so build()
   * and parseFrom fail unless both has-flags are set.
   */
  public static final class Rating extends
      com.google.protobuf.GeneratedMessage {
          
    private Rating() {  }
    
    /**
     * Empty Rating with hasId and hasRating false; rebuilt as is, it would fail the required
     * check.
     */
    private static final Rating defaultInstance = new Rating();
    public static Rating getDefaultInstance() { return defaultInstance; }
    
    public Rating getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_Rating_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_Rating_fieldAccessorTable;
    }
    
    // required string id = 1;
    private boolean hasId;
    /**
     * Required per its comment, yet it still defaults to the empty string, so getId() on an unset
     * message returns "" rather than null.
     */
    private java.lang.String id_ = "";
    public boolean hasId() { return hasId; }
    public java.lang.String getId() { return id_; }
    
    // required int32 rating = 2;
    private boolean hasRating;
    /**
     * A rating of 0 set through setRating passes the required check, because only hasRating is
     * tested, not the value.
     */
    private int rating_ = 0;
    public boolean hasRating() { return hasRating; }
    public int getRating() { return rating_; }
    
    // optional string ip_address = 3;
    private boolean hasIpAddress;
    /**
     * Stored as an arbitrary string; the format is not checked.
     */
    private java.lang.String ipAddress_ = "";
    public boolean hasIpAddress() { return hasIpAddress; }
    public java.lang.String getIpAddress() { return ipAddress_; }
    
    // optional string scmid = 4;
    private boolean hasScmid;
    /**
     * Optional string, empty by default; hasScmid distinguishes an empty value that was set from
     * no value.
     */
    private java.lang.String scmid_ = "";
    public boolean hasScmid() { return hasScmid; }
    public java.lang.String getScmid() { return scmid_; }
    
    // optional int32 time = 5;
    private boolean hasTime;
    /**
     * An int32 that reads 0 when unset; no unit or range is enforced here.
     */
    private int time_ = 0;
    public boolean hasTime() { return hasTime; }
    public int getTime() { return time_; }
    
    /**
     * Input lacking either id or rating makes buildParsed throw InvalidProtocolBufferException.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as one Rating, with the same required-field rule.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Rating parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields the prototype has set, so the copy fails build() exactly when the
     * prototype lacks id or rating.
     */
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.Rating prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Same single-use pattern as the other Builders, with two required fields to set before build.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.Rating result = new com.appspot.swisscodemonkeys.pickup.Ratings.Rating();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.Rating.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.Rating internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.Rating();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Rating.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Rating getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Rating.getDefaultInstance();
      }
      
      /**
       * A Builder with setId("x") but no setRating(...) fails here; after setRating(0) it passes.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Rating build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Used only by parseFrom; a missing id or rating becomes InvalidProtocolBufferException.
       */
      private com.appspot.swisscodemonkeys.pickup.Ratings.Rating buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the Rating even if id or rating is unset, with no check.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Rating buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.Rating returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // required string id = 1;
      public boolean hasId() {
        return result.hasId();
      }
      public java.lang.String getId() {
        return result.getId();
      }
      /**
       * Satisfies the id half of the required check, even for an empty string.
       */
      public Builder setId(java.lang.String value) {
        result.hasId = true;
        result.id_ = value;
        return this;
      }
      public Builder clearId() {
        result.hasId = false;
        result.id_ = "";
        return this;
      }
      
      // required int32 rating = 2;
      public boolean hasRating() {
        return result.hasRating();
      }
      public int getRating() {
        return result.getRating();
      }
      /**
       * Satisfies the rating half of the required check for any int, including 0 or negative
       * values.
       */
      public Builder setRating(int value) {
        result.hasRating = true;
        result.rating_ = value;
        return this;
      }
      /**
       * Clearing a required field makes the next build() throw until it is set again.
       */
      public Builder clearRating() {
        result.hasRating = false;
        result.rating_ = 0;
        return this;
      }
      
      // optional string ip_address = 3;
      public boolean hasIpAddress() {
        return result.hasIpAddress();
      }
      public java.lang.String getIpAddress() {
        return result.getIpAddress();
      }
      public Builder setIpAddress(java.lang.String value) {
        result.hasIpAddress = true;
        result.ipAddress_ = value;
        return this;
      }
      public Builder clearIpAddress() {
        result.hasIpAddress = false;
        result.ipAddress_ = "";
        return this;
      }
      
      // optional string scmid = 4;
      public boolean hasScmid() {
        return result.hasScmid();
      }
      public java.lang.String getScmid() {
        return result.getScmid();
      }
      public Builder setScmid(java.lang.String value) {
        result.hasScmid = true;
        result.scmid_ = value;
        return this;
      }
      public Builder clearScmid() {
        result.hasScmid = false;
        result.scmid_ = "";
        return this;
      }
      
      // optional int32 time = 5;
      public boolean hasTime() {
        return result.hasTime();
      }
      public int getTime() {
        return result.getTime();
      }
      /**
       * Stores the given int with no conversion.
       */
      public Builder setTime(int value) {
        result.hasTime = true;
        result.time_ = value;
        return this;
      }
      public Builder clearTime() {
        result.hasTime = false;
        result.time_ = 0;
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Rating)
    }
    
    static {
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:Rating)
  }
  
  /**
   * Message holding a repeated list of Blurbs plus three optional fields. The list starts as the
   * shared empty list, is replaced by an ArrayList on the first add, and is wrapped read-only when
   * the message is built.
   */
  public static final class BlurbList extends
      com.google.protobuf.GeneratedMessage {
          
    private BlurbList() {  }
    
    /**
     * Empty BlurbList whose list is the shared empty list; getListCount() on it is 0.
     */
    private static final BlurbList defaultInstance = new BlurbList();
    public static BlurbList getDefaultInstance() { return defaultInstance; }
    
    public BlurbList getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_BlurbList_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_BlurbList_fieldAccessorTable;
    }
    
    // repeated .Blurb list = 1;
    private java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb> list_ =
      java.util.Collections.emptyList();
    /**
     * Returns the stored list itself. On a built message it is either the shared empty list or a
     * read-only wrapper, so attempts to change it throw UnsupportedOperationException.
     */
    public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb> getListList() {
      return list_;
    }
    /**
     * Number of entries, 0 while the list is still the shared empty list.
     */
    public int getListCount() { return list_.size(); }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getListCount() - 1; with no
     * entries, every index throws.
     */
    public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getList(int index) {
      return list_.get(index);
    }
    
    // optional int64 category = 2;
    private boolean hasCategory;
    /**
     * Separate from the category field inside each Blurb; the two are not kept in sync by this
     * code.
     */
    private long category_ = 0L;
    public boolean hasCategory() { return hasCategory; }
    public long getCategory() { return category_; }
    
    // optional string next = 3;
    private boolean hasNext;
    /**
     * Empty string when unset; hasNext tells an explicit empty string apart from no value.
     */
    private java.lang.String next_ = "";
    public boolean hasNext() { return hasNext; }
    public java.lang.String getNext() { return next_; }
    
    // optional string title = 4;
    private boolean hasTitle;
    /**
     * Empty string when unset; hasTitle tells an explicit empty string apart from no value.
     */
    private java.lang.String title_ = "";
    public boolean hasTitle() { return hasTitle; }
    public java.lang.String getTitle() { return title_; }
    
    /**
     * Entries of the repeated field in the input are appended in the order they appear, ending up
     * in list_ through the Builder's add path.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * The new Builder's list starts as the shared empty list, with no ArrayList allocated until
     * the first add.
     */
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Manages list_ with copy-on-first-add and read-only wrapping at build time, on top of the
     * usual single-use pattern.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList result = new com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList();
        return this;
      }
      
      /**
       * The clone gets its own list through the merge, so adding to one Builder's list does not
       * show up in the other's.
       */
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.getDefaultInstance();
      }
      
      /**
       * Fails only if a required field of the message reports unset; the library's check also
       * descends into the listed Blurbs, so an entry without contents can make this throw.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps the list read-only before handing the message out.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList buildPartial() {
        // Identity check: Collections.emptyList() returns this same EMPTY_LIST object, so wrapping
        // is skipped when nothing was ever added.
        if (result.list_ != java.util.Collections.EMPTY_LIST) {
          result.list_ =
            java.util.Collections.unmodifiableList(result.list_);
        }
        // Result is nulled afterwards, as in the other Builders, so the ArrayList is now reachable
        // only through the read-only wrapper.
        com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // repeated .Blurb list = 1;
      public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb> getListList() {
        // Returns a new read-only view of the list under construction. Callers see later additions
        // but can change the list only through the set, add and clear methods.
        return java.util.Collections.unmodifiableList(result.list_);
      }
      /**
       * Delegates to the message, so the count reflects every add made so far.
       */
      public int getListCount() {
        return result.getListCount();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getList(int index) {
        return result.getList(index);
      }
      /**
       * Replaces an existing entry in place. With no entries it throws, because no slot exists and
       * the shared empty list accepts no writes.
       */
      public Builder setList(int index, com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        result.list_.set(index, value);
        return this;
      }
      /**
       * Builds the given Builder first, so an incomplete Blurb throws before the list is touched.
       */
      public Builder setList(int index, com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.Builder builderForValue) {
        result.list_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Swaps in a new ArrayList while the list is empty, because the shared empty list rejects
       * add. For example, the first add replaces the empty list and stores one entry, and the
       * second appends to the same ArrayList, making getListCount() 2.
       */
      public Builder addList(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        if (result.list_.isEmpty()) {
          result.list_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb>();
        }
        result.list_.add(value);
        return this;
      }
      /**
       * Same first-add swap, with the entry taken from builderForValue.build(), which throws if
       * that Blurb's contents is unset.
       */
      public Builder addList(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.Builder builderForValue) {
        if (result.list_.isEmpty()) {
          result.list_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb>();
        }
        result.list_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes the list writable in the same way, then appends every element of values in iteration
       * order.
       */
      public Builder addAllList(
          java.lang.Iterable<? extends com.appspot.swisscodemonkeys.pickup.Ratings.Blurb> values) {
        if (result.list_.isEmpty()) {
          result.list_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Blurb>();
        }
        // The base-class helper does the copying; with an empty values the list simply stays an
        // empty ArrayList.
        super.addAll(values, result.list_);
        return this;
      }
      /**
       * Puts back the shared empty list, so the next add allocates a new ArrayList and
       * buildPartial again skips wrapping if nothing is added.
       */
      public Builder clearList() {
        result.list_ = java.util.Collections.emptyList();
        return this;
      }
      
      // optional int64 category = 2;
      public boolean hasCategory() {
        return result.hasCategory();
      }
      public long getCategory() {
        return result.getCategory();
      }
      /**
       * Sets the long with its has-flag; a value of 0L set here reports hasCategory true.
       */
      public Builder setCategory(long value) {
        result.hasCategory = true;
        result.category_ = value;
        return this;
      }
      public Builder clearCategory() {
        result.hasCategory = false;
        result.category_ = 0L;
        return this;
      }
      
      // optional string next = 3;
      public boolean hasNext() {
        return result.hasNext();
      }
      public java.lang.String getNext() {
        return result.getNext();
      }
      /**
       * Stores the string as given, marking it present even when empty.
       */
      public Builder setNext(java.lang.String value) {
        result.hasNext = true;
        result.next_ = value;
        return this;
      }
      public Builder clearNext() {
        result.hasNext = false;
        result.next_ = "";
        return this;
      }
      
      // optional string title = 4;
      public boolean hasTitle() {
        return result.hasTitle();
      }
      public java.lang.String getTitle() {
        return result.getTitle();
      }
      public Builder setTitle(java.lang.String value) {
        result.hasTitle = true;
        result.title_ = value;
        return this;
      }
      public Builder clearTitle() {
        result.hasTitle = false;
        result.title_ = "";
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:BlurbList)
    }
    
    static {
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:BlurbList)
  }
  
  /**
   * Message whose only field is a repeated list of BlurbLists, stored, grown and wrapped the same
   * way as BlurbList's own list.
   */
  public static final class Response extends
      com.google.protobuf.GeneratedMessage {
          
    private Response() {  }
    
    private static final Response defaultInstance = new Response();
    public static Response getDefaultInstance() { return defaultInstance; }
    
    public Response getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_Response_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_Response_fieldAccessorTable;
    }
    
    // repeated .BlurbList blurb_list = 1;
    private java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList> blurbList_ =
      java.util.Collections.emptyList();
    /**
     * On a built Response this is the shared empty list or a read-only wrapper, so it cannot be
     * changed.
     */
    public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList> getBlurbListList() {
      return blurbList_;
    }
    /**
     * Counts BlurbList entries, not the Blurbs inside them; a Response holding two lists of three
     * Blurbs each reports 2.
     */
    public int getBlurbListCount() { return blurbList_.size(); }
    /**
     * Throws IndexOutOfBoundsException outside 0 to getBlurbListCount() - 1.
     */
    public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList getBlurbList(int index) {
      return blurbList_.get(index);
    }
    
    /**
     * Each repeated entry in the input is parsed as a whole BlurbList and appended in input order.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Response parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.Response prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      /**
       * Starts with the shared empty list, like the other repeated-field Builders.
       */
      com.appspot.swisscodemonkeys.pickup.Ratings.Response result = new com.appspot.swisscodemonkeys.pickup.Ratings.Response();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.Response.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.Response internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.Response();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Response.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Response getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Response.getDefaultInstance();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Response build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.Response buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Wraps the list read-only only when it is no longer the shared EMPTY_LIST, then hands out
       * the message and nulls result.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Response buildPartial() {
        if (result.blurbList_ != java.util.Collections.EMPTY_LIST) {
          result.blurbList_ =
            java.util.Collections.unmodifiableList(result.blurbList_);
        }
        com.appspot.swisscodemonkeys.pickup.Ratings.Response returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // repeated .BlurbList blurb_list = 1;
      public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList> getBlurbListList() {
        // A new read-only view on each call; it tracks later additions to the Builder's list.
        return java.util.Collections.unmodifiableList(result.blurbList_);
      }
      public int getBlurbListCount() {
        return result.getBlurbListCount();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList getBlurbList(int index) {
        return result.getBlurbList(index);
      }
      /**
       * Replaces an existing entry and throws when index has no slot, including on a list with no
       * entries.
       */
      public Builder setBlurbList(int index, com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList value) {
        result.blurbList_.set(index, value);
        return this;
      }
      public Builder setBlurbList(int index, com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.Builder builderForValue) {
        result.blurbList_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Replaces the shared empty list with an ArrayList before the first append, since the shared
       * list rejects add.
       */
      public Builder addBlurbList(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList value) {
        if (result.blurbList_.isEmpty()) {
          result.blurbList_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList>();
        }
        result.blurbList_.add(value);
        return this;
      }
      public Builder addBlurbList(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.Builder builderForValue) {
        if (result.blurbList_.isEmpty()) {
          result.blurbList_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList>();
        }
        result.blurbList_.add(builderForValue.build());
        return this;
      }
      /**
       * Prepares a writable list, then appends all given BlurbLists in iteration order through the
       * base-class helper.
       */
      public Builder addAllBlurbList(
          java.lang.Iterable<? extends com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList> values) {
        if (result.blurbList_.isEmpty()) {
          result.blurbList_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList>();
        }
        super.addAll(values, result.blurbList_);
        return this;
      }
      /**
       * Restores the shared empty list; a later add starts a new ArrayList.
       */
      public Builder clearBlurbList() {
        result.blurbList_ = java.util.Collections.emptyList();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Response)
    }
    
    static {
      // Makes initializing Response also initialize the outer class that holds its descriptor.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:Response)
  }
  
  /**
   * Message combining strings, a Gender enum, a nested Image and a nested BlurbList. The nested
   * fields start at their types' default instances and can be replaced or merged through the
   * Builder.
   */
  public static final class UserProfile extends
      com.google.protobuf.GeneratedMessage {
          
    private UserProfile() {  }
    
    /**
     * Empty profile: getImage() returns the Image default instance and getComments() the BlurbList
     * default instance, with every has-flag false.
     */
    private static final UserProfile defaultInstance = new UserProfile();
    public static UserProfile getDefaultInstance() { return defaultInstance; }
    
    public UserProfile getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_UserProfile_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_UserProfile_fieldAccessorTable;
    }
    
    /**
     * Two constants whose descriptor position and wire number are both 0 for MALE and 1 for
     * FEMALE.
     */
    public enum Gender {
      MALE(0, 0),
      FEMALE(1, 1);
      
      /**
       * Returns the wire number from the second constructor argument; for FEMALE it is 1.
       */
      public final int getNumber() { return value; }
      
      /**
       * Returns null for any number without a constant, so valueOf(5) is null and the caller has
       * to handle it.
       */
      public static Gender valueOf(int value) {
        switch (value) {
          case 0: return MALE;
          case 1: return FEMALE;
          default: return null;
        }
      }
      
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Indexes the descriptor's value list by position, so the index argument must match the
        // declaration order in the descriptor.
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // The first enum type nested in UserProfile's descriptor; get(0) relies on Gender being at
        // that position.
        return UserProfile.getDescriptor().getEnumTypes().get(0);
      }
      
      /**
       * Positions line up with each constant's index, for lookups by descriptor.
       */
      private static final Gender[] VALUES = {
        MALE, FEMALE, 
      };
      
      static {
        // Makes initializing Gender also initialize the outer class, so the descriptors it reads
        // are already assigned.
        Ratings.getDescriptor();
      }
      
      public static Gender valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // Rejects, by identity, descriptors belonging to any other enum, including ContentType's,
        // even though both enums have values at positions 0 and 1.
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // For FEMALE's descriptor getIndex() is 1, giving VALUES[1].
        return VALUES[desc.getIndex()];
      }
      private final int index;
      private final int value;
      private Gender(int index, int value) {
        this.index = index;
        this.value = value;
      }
      
      // @@protoc_insertion_point(enum_scope:UserProfile.Gender)
    }
    
    // optional string nickname = 1;
    private boolean hasNickname;
    private java.lang.String nickname_ = "";
    public boolean hasNickname() { return hasNickname; }
    public java.lang.String getNickname() { return nickname_; }
    
    // optional string about = 2;
    private boolean hasAbout;
    private java.lang.String about_ = "";
    public boolean hasAbout() { return hasAbout; }
    public java.lang.String getAbout() { return about_; }
    
    // optional .UserProfile.Gender gender = 3;
    private boolean hasGender;
    /**
     * Defaults to MALE, so getGender() looks the same when unset and when set to MALE; only
     * hasGender() tells them apart.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender gender_ = com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender.MALE;
    public boolean hasGender() { return hasGender; }
    /**
     * Never null on a message, since the field starts at MALE and the Builder replaces it only
     * through setGender or clearGender.
     */
    public com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender getGender() { return gender_; }
    
    // optional .Image image = 4;
    private boolean hasImage;
    /**
     * Starts at Image's shared default instance, so getImage() on a fresh profile returns an empty
     * Image, not null.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.Image image_ = com.appspot.swisscodemonkeys.pickup.Ratings.Image.getDefaultInstance();
    public boolean hasImage() { return hasImage; }
    public com.appspot.swisscodemonkeys.pickup.Ratings.Image getImage() { return image_; }
    
    // optional .BlurbList comments = 5;
    private boolean hasComments;
    /**
     * Starts at BlurbList's default instance, whose list is empty, so getComments().getListCount()
     * is 0 on a fresh profile.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList comments_ = com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.getDefaultInstance();
    public boolean hasComments() { return hasComments; }
    public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList getComments() { return comments_; }
    
    // optional string image_url = 6;
    private boolean hasImageUrl;
    /**
     * Separate from the nested Image; this code does not tie the two together.
     */
    private java.lang.String imageUrl_ = "";
    public boolean hasImageUrl() { return hasImageUrl; }
    public java.lang.String getImageUrl() { return imageUrl_; }
    
    /**
     * The nested image and comments are parsed as whole messages by the library's merge, with the
     * same buildParsed check at the end.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the nested image and comments references along with the other set fields.
     */
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Besides the usual setters, it has merge methods that combine nested messages instead of
     * replacing them.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile result = new com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.getDefaultInstance();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Returns the profile with no check and nulls result; nested messages are stored by
       * reference, not copied.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // optional string nickname = 1;
      public boolean hasNickname() {
        return result.hasNickname();
      }
      public java.lang.String getNickname() {
        return result.getNickname();
      }
      public Builder setNickname(java.lang.String value) {
        result.hasNickname = true;
        result.nickname_ = value;
        return this;
      }
      public Builder clearNickname() {
        result.hasNickname = false;
        result.nickname_ = "";
        return this;
      }
      
      // optional string about = 2;
      public boolean hasAbout() {
        return result.hasAbout();
      }
      public java.lang.String getAbout() {
        return result.getAbout();
      }
      public Builder setAbout(java.lang.String value) {
        result.hasAbout = true;
        result.about_ = value;
        return this;
      }
      public Builder clearAbout() {
        result.hasAbout = false;
        result.about_ = "";
        return this;
      }
      
      // optional .UserProfile.Gender gender = 3;
      public boolean hasGender() {
        return result.hasGender();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender getGender() {
        return result.getGender();
      }
      /**
       * Marks the field present for either value, so setGender(MALE) makes hasGender() true.
       */
      public Builder setGender(com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender value) {
        result.hasGender = true;
        result.gender_ = value;
        return this;
      }
      /**
       * Resets to MALE with the flag false, the same state as a fresh profile.
       */
      public Builder clearGender() {
        result.hasGender = false;
        result.gender_ = com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Gender.MALE;
        return this;
      }
      
      // optional .Image image = 4;
      public boolean hasImage() {
        return result.hasImage();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Image getImage() {
        return result.getImage();
      }
      /**
       * Stores the given Image by reference and marks it present.
       */
      public Builder setImage(com.appspot.swisscodemonkeys.pickup.Ratings.Image value) {
        result.hasImage = true;
        result.image_ = value;
        return this;
      }
      /**
       * Calls build() on the given Image Builder, which leaves that Builder's result null, so it
       * needs clear() before reuse.
       */
      public Builder setImage(com.appspot.swisscodemonkeys.pickup.Ratings.Image.Builder builderForValue) {
        result.hasImage = true;
        result.image_ = builderForValue.build();
        return this;
      }
      /**
       * Combines value with any existing Image. For example, an existing image with content bytes
       * and contentType PNG, merged with a value setting only thumbnail, keeps the content and PNG
       * and gains that thumbnail.
       */
      public Builder mergeImage(com.appspot.swisscodemonkeys.pickup.Ratings.Image value) {
        // Compares by identity with the shared default Image; while that default is still in
        // place, value is stored directly because there is nothing to combine.
        if (result.hasImage() &&
            result.image_ != com.appspot.swisscodemonkeys.pickup.Ratings.Image.getDefaultInstance()) {
          // The copy made by newBuilder keeps the current Image unchanged; buildPartial finishes
          // without a required-field check.
          result.image_ =
            com.appspot.swisscodemonkeys.pickup.Ratings.Image.newBuilder(result.image_).mergeFrom(value).buildPartial();
        } else {
          result.image_ = value;
        }
        // Set after both branches, so merging always leaves hasImage true.
        result.hasImage = true;
        return this;
      }
      /**
       * Restores the shared default Image and clears the flag.
       */
      public Builder clearImage() {
        result.hasImage = false;
        result.image_ = com.appspot.swisscodemonkeys.pickup.Ratings.Image.getDefaultInstance();
        return this;
      }
      
      // optional .BlurbList comments = 5;
      public boolean hasComments() {
        return result.hasComments();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList getComments() {
        return result.getComments();
      }
      /**
       * Stores the given BlurbList by reference and marks comments present.
       */
      public Builder setComments(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList value) {
        result.hasComments = true;
        result.comments_ = value;
        return this;
      }
      /**
       * Builds the given BlurbList Builder; if any of its Blurbs lacks contents, that build throws
       * before comments is changed.
       */
      public Builder setComments(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.Builder builderForValue) {
        result.hasComments = true;
        result.comments_ = builderForValue.build();
        return this;
      }
      /**
       * Combines BlurbLists field by field; repeated entries append. For example, existing
       * comments with 2 blurbs merged with a value holding 3 give 5 entries, and a title set in
       * value replaces the old title.
       */
      public Builder mergeComments(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList value) {
        if (result.hasComments() &&
            result.comments_ != com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.getDefaultInstance()) {
          result.comments_ =
            com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.newBuilder(result.comments_).mergeFrom(value).buildPartial();
        } else {
          result.comments_ = value;
        }
        result.hasComments = true;
        return this;
      }
      /**
       * Puts back the shared empty BlurbList and clears the flag.
       */
      public Builder clearComments() {
        result.hasComments = false;
        result.comments_ = com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.getDefaultInstance();
        return this;
      }
      
      // optional string image_url = 6;
      public boolean hasImageUrl() {
        return result.hasImageUrl();
      }
      public java.lang.String getImageUrl() {
        return result.getImageUrl();
      }
      public Builder setImageUrl(java.lang.String value) {
        result.hasImageUrl = true;
        result.imageUrl_ = value;
        return this;
      }
      public Builder clearImageUrl() {
        result.hasImageUrl = false;
        result.imageUrl_ = "";
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:UserProfile)
    }
    
    static {
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:UserProfile)
  }
  
  /**
   * Message for a category. Its field comments mark id, title and comment_count as required, and
   * it has an optional nested Blurb and a link string.
   */
  public static final class Category extends
      com.google.protobuf.GeneratedMessage {
          
    private Category() {  }
    
    /**
     * Empty category with no required field set; rebuilt as is, it would fail the required check.
     */
    private static final Category defaultInstance = new Category();
    public static Category getDefaultInstance() { return defaultInstance; }
    
    public Category getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_Category_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_Category_fieldAccessorTable;
    }
    
    // required string id = 1;
    private boolean hasId;
    /**
     * Required per its comment, yet it reads "" when unset, so only hasId reveals whether it was
     * given.
     */
    private java.lang.String id_ = "";
    public boolean hasId() { return hasId; }
    public java.lang.String getId() { return id_; }
    
    // required string title = 2;
    private boolean hasTitle;
    /**
     * Required per its comment; an explicit empty title set through the Builder satisfies the
     * check.
     */
    private java.lang.String title_ = "";
    public boolean hasTitle() { return hasTitle; }
    public java.lang.String getTitle() { return title_; }
    
    // required int32 comment_count = 3;
    private boolean hasCommentCount;
    /**
     * Required per its comment; setCommentCount(0) satisfies the check because only the flag is
     * tested.
     */
    private int commentCount_ = 0;
    public boolean hasCommentCount() { return hasCommentCount; }
    public int getCommentCount() { return commentCount_; }
    
    // optional .Blurb last_blurb = 4;
    private boolean hasLastBlurb;
    /**
     * Starts at Blurb's shared default instance, so a category without a nested blurb returns that
     * empty Blurb.
     */
    private com.appspot.swisscodemonkeys.pickup.Ratings.Blurb lastBlurb_ = com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance();
    public boolean hasLastBlurb() { return hasLastBlurb; }
    public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getLastBlurb() { return lastBlurb_; }
    
    // optional string category_link = 5;
    private boolean hasCategoryLink;
    /**
     * Optional string, empty by default; hasCategoryLink distinguishes an explicitly empty link
     * from no link.
     */
    private java.lang.String categoryLink_ = "";
    public boolean hasCategoryLink() { return hasCategoryLink; }
    public java.lang.String getCategoryLink() { return categoryLink_; }
    
    /**
     * Input missing any of the three required fields makes buildParsed throw
     * InvalidProtocolBufferException.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.Category parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The copy passes build() only if the prototype had id, title and comment_count set.
     */
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.Category prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.Category result = new com.appspot.swisscodemonkeys.pickup.Ratings.Category();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.Category.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.Category internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.Category();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Category.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Category getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.Category.getDefaultInstance();
      }
      
      /**
       * Needs hasId, hasTitle and hasCommentCount all true; a nested lastBlurb lacking contents
       * also fails the library's check.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.Category build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.Category buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.Category buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.Category returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // required string id = 1;
      public boolean hasId() {
        return result.hasId();
      }
      public java.lang.String getId() {
        return result.getId();
      }
      public Builder setId(java.lang.String value) {
        result.hasId = true;
        result.id_ = value;
        return this;
      }
      public Builder clearId() {
        result.hasId = false;
        result.id_ = "";
        return this;
      }
      
      // required string title = 2;
      public boolean hasTitle() {
        return result.hasTitle();
      }
      public java.lang.String getTitle() {
        return result.getTitle();
      }
      public Builder setTitle(java.lang.String value) {
        result.hasTitle = true;
        result.title_ = value;
        return this;
      }
      public Builder clearTitle() {
        result.hasTitle = false;
        result.title_ = "";
        return this;
      }
      
      // required int32 comment_count = 3;
      public boolean hasCommentCount() {
        return result.hasCommentCount();
      }
      public int getCommentCount() {
        return result.getCommentCount();
      }
      /**
       * Satisfies the required check for any int, including negative values.
       */
      public Builder setCommentCount(int value) {
        result.hasCommentCount = true;
        result.commentCount_ = value;
        return this;
      }
      /**
       * Clearing this required field makes the next build() throw until it is set again.
       */
      public Builder clearCommentCount() {
        result.hasCommentCount = false;
        result.commentCount_ = 0;
        return this;
      }
      
      // optional .Blurb last_blurb = 4;
      public boolean hasLastBlurb() {
        return result.hasLastBlurb();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Blurb getLastBlurb() {
        return result.getLastBlurb();
      }
      /**
       * Stores the given Blurb by reference; its own chain of nested blurbs comes with it
       * unchanged.
       */
      public Builder setLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        result.hasLastBlurb = true;
        result.lastBlurb_ = value;
        return this;
      }
      /**
       * Builds the given Blurb Builder, which throws if that Blurb's contents is unset and nulls
       * that Builder's result.
       */
      public Builder setLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.Builder builderForValue) {
        result.hasLastBlurb = true;
        result.lastBlurb_ = builderForValue.build();
        return this;
      }
      /**
       * Same merge rule as Blurb's own mergeLastBlurb: with a non-default nested Blurb present,
       * set fields of value overwrite and the rest are kept; otherwise value is stored directly.
       */
      public Builder mergeLastBlurb(com.appspot.swisscodemonkeys.pickup.Ratings.Blurb value) {
        if (result.hasLastBlurb() &&
            result.lastBlurb_ != com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance()) {
          result.lastBlurb_ =
            com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.newBuilder(result.lastBlurb_).mergeFrom(value).buildPartial();
        } else {
          result.lastBlurb_ = value;
        }
        result.hasLastBlurb = true;
        return this;
      }
      /**
       * Restores Blurb's default instance and clears the flag.
       */
      public Builder clearLastBlurb() {
        result.hasLastBlurb = false;
        result.lastBlurb_ = com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.getDefaultInstance();
        return this;
      }
      
      // optional string category_link = 5;
      public boolean hasCategoryLink() {
        return result.hasCategoryLink();
      }
      public java.lang.String getCategoryLink() {
        return result.getCategoryLink();
      }
      /**
       * Stores the string as given and marks it present.
       */
      public Builder setCategoryLink(java.lang.String value) {
        result.hasCategoryLink = true;
        result.categoryLink_ = value;
        return this;
      }
      public Builder clearCategoryLink() {
        result.hasCategoryLink = false;
        result.categoryLink_ = "";
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Category)
    }
    
    static {
      // Makes initializing Category also initialize the outer class that holds its descriptor.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:Category)
  }
  
  /**
   * Message whose single field is a repeated list of Categories, managed like the other repeated
   * fields: shared empty list, ArrayList on first add, and a read-only wrapper when built.
   */
  public static final class CategoryList extends
      com.google.protobuf.GeneratedMessage {
          
    private CategoryList() {  }
    
    private static final CategoryList defaultInstance = new CategoryList();
    public static CategoryList getDefaultInstance() { return defaultInstance; }
    
    public CategoryList getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_CategoryList_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_CategoryList_fieldAccessorTable;
    }
    
    // repeated .Category category = 1;
    private java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Category> category_ =
      java.util.Collections.emptyList();
    /**
     * On a built message this is the shared empty list or a read-only wrapper.
     */
    public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Category> getCategoryList() {
      return category_;
    }
    /**
     * 0 for a fresh message; each add on the Builder raises it by one.
     */
    public int getCategoryCount() { return category_.size(); }
    /**
     * Throws IndexOutOfBoundsException outside 0 to getCategoryCount() - 1.
     */
    public com.appspot.swisscodemonkeys.pickup.Ratings.Category getCategory(int index) {
      return category_.get(index);
    }
    
    /**
     * Each Category in the input must carry its required fields; one missing field anywhere fails
     * the whole parse with InvalidProtocolBufferException.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Holds the category list under construction until a build call wraps it and hands it out.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList result = new com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList.getDefaultInstance();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * The EMPTY_LIST identity check skips wrapping when no category was added; otherwise the
       * ArrayList is wrapped read-only before result is nulled.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList buildPartial() {
        if (result.category_ != java.util.Collections.EMPTY_LIST) {
          result.category_ =
            java.util.Collections.unmodifiableList(result.category_);
        }
        com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // repeated .Category category = 1;
      public java.util.List<com.appspot.swisscodemonkeys.pickup.Ratings.Category> getCategoryList() {
        // A new read-only view on every call, reflecting later additions.
        return java.util.Collections.unmodifiableList(result.category_);
      }
      public int getCategoryCount() {
        return result.getCategoryCount();
      }
      public com.appspot.swisscodemonkeys.pickup.Ratings.Category getCategory(int index) {
        return result.getCategory(index);
      }
      /**
       * Replaces an existing entry; with no entries there is no slot and it throws.
       */
      public Builder setCategory(int index, com.appspot.swisscodemonkeys.pickup.Ratings.Category value) {
        result.category_.set(index, value);
        return this;
      }
      public Builder setCategory(int index, com.appspot.swisscodemonkeys.pickup.Ratings.Category.Builder builderForValue) {
        result.category_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Replaces the shared empty list with an ArrayList on the first add, then appends.
       */
      public Builder addCategory(com.appspot.swisscodemonkeys.pickup.Ratings.Category value) {
        if (result.category_.isEmpty()) {
          result.category_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Category>();
        }
        result.category_.add(value);
        return this;
      }
      /**
       * The entry comes from builderForValue.build(), so a Category missing id, title or
       * comment_count throws here.
       */
      public Builder addCategory(com.appspot.swisscodemonkeys.pickup.Ratings.Category.Builder builderForValue) {
        if (result.category_.isEmpty()) {
          result.category_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Category>();
        }
        result.category_.add(builderForValue.build());
        return this;
      }
      /**
       * Makes the list writable, then appends every given Category in iteration order through the
       * base-class helper.
       */
      public Builder addAllCategory(
          java.lang.Iterable<? extends com.appspot.swisscodemonkeys.pickup.Ratings.Category> values) {
        if (result.category_.isEmpty()) {
          result.category_ = new java.util.ArrayList<com.appspot.swisscodemonkeys.pickup.Ratings.Category>();
        }
        super.addAll(values, result.category_);
        return this;
      }
      /**
       * Puts back the shared empty list; the next add starts a new ArrayList.
       */
      public Builder clearCategory() {
        result.category_ = java.util.Collections.emptyList();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:CategoryList)
    }
    
    static {
      // Makes initializing CategoryList also initialize the outer class that holds its descriptor.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:CategoryList)
  }
  
  /**
   * Message with four optional fields; none is marked required, so build() does not fail for lack
   * of a field.
   */
  public static final class BlurbDetails extends
      com.google.protobuf.GeneratedMessage {
          
    private BlurbDetails() {  }
    
    /**
     * Empty details: getFavorited() is false, getRating() is 0, and the strings are empty.
     */
    private static final BlurbDetails defaultInstance = new BlurbDetails();
    public static BlurbDetails getDefaultInstance() { return defaultInstance; }
    
    public BlurbDetails getDefaultInstanceForType() { return defaultInstance; }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Ratings.internal_static_BlurbDetails_descriptor;
    }
    
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Ratings.internal_static_BlurbDetails_fieldAccessorTable;
    }
    
    // optional string author_about = 1;
    private boolean hasAuthorAbout;
    /**
     * Empty string by default; hasAuthorAbout tells an explicit empty value apart from no value.
     */
    private java.lang.String authorAbout_ = "";
    public boolean hasAuthorAbout() { return hasAuthorAbout; }
    public java.lang.String getAuthorAbout() { return authorAbout_; }
    
    // optional bool favorited = 2;
    private boolean hasFavorited;
    /**
     * A boolean here, while Blurb's field of the same name is an int.
     */
    private boolean favorited_ = false;
    public boolean hasFavorited() { return hasFavorited; }
    /**
     * Returns false both when unset and after setFavorited(false); hasFavorited separates the two.
     */
    public boolean getFavorited() { return favorited_; }
    
    // optional int32 rating = 3;
    private boolean hasRating;
    /**
     * Reads 0 when unset; a rating of 0 that was set is told apart only by hasRating.
     */
    private int rating_ = 0;
    public boolean hasRating() { return hasRating; }
    public int getRating() { return rating_; }
    
    // optional string image_url = 4;
    private boolean hasImageUrl;
    private java.lang.String imageUrl_ = "";
    public boolean hasImageUrl() { return hasImageUrl; }
    public java.lang.String getImageUrl() { return imageUrl_; }
    
    /**
     * Goes through the same buildParsed step; with no required fields, only malformed input fails.
     */
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * A fresh Builder whose message has all four has-flags false.
     */
    public static Builder newBuilder() { return new Builder(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> {
      com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails result = new com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails();
      
      // Construct using com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails.newBuilder()
      private Builder() {}
      
      protected com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        result = new com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails();
        return this;
      }
      
      public Builder clone() {
        return new Builder().mergeFrom(result);
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails.getDescriptor();
      }
      
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails getDefaultInstanceForType() {
        return com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails.getDefaultInstance();
      }
      
      /**
       * Passes the required check with any combination of fields set.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails build() {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      private com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw new com.google.protobuf.UninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      /**
       * Hands out the message and nulls result, the same as build minus the check.
       */
      public com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails buildPartial() {
        com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails returnMe = result;
        result = null;
        return returnMe;
      }
      
      
      // optional string author_about = 1;
      public boolean hasAuthorAbout() {
        return result.hasAuthorAbout();
      }
      public java.lang.String getAuthorAbout() {
        return result.getAuthorAbout();
      }
      public Builder setAuthorAbout(java.lang.String value) {
        result.hasAuthorAbout = true;
        result.authorAbout_ = value;
        return this;
      }
      public Builder clearAuthorAbout() {
        result.hasAuthorAbout = false;
        result.authorAbout_ = "";
        return this;
      }
      
      // optional bool favorited = 2;
      public boolean hasFavorited() {
        return result.hasFavorited();
      }
      public boolean getFavorited() {
        return result.getFavorited();
      }
      /**
       * Marks the field present for both true and false.
       */
      public Builder setFavorited(boolean value) {
        result.hasFavorited = true;
        result.favorited_ = value;
        return this;
      }
      /**
       * Resets the value to false and clears the flag, matching a fresh message.
       */
      public Builder clearFavorited() {
        result.hasFavorited = false;
        result.favorited_ = false;
        return this;
      }
      
      // optional int32 rating = 3;
      public boolean hasRating() {
        return result.hasRating();
      }
      public int getRating() {
        return result.getRating();
      }
      /**
       * Stores the int as given; no range is enforced.
       */
      public Builder setRating(int value) {
        result.hasRating = true;
        result.rating_ = value;
        return this;
      }
      public Builder clearRating() {
        result.hasRating = false;
        result.rating_ = 0;
        return this;
      }
      
      // optional string image_url = 4;
      public boolean hasImageUrl() {
        return result.hasImageUrl();
      }
      public java.lang.String getImageUrl() {
        return result.getImageUrl();
      }
      public Builder setImageUrl(java.lang.String value) {
        result.hasImageUrl = true;
        result.imageUrl_ = value;
        return this;
      }
      public Builder clearImageUrl() {
        result.hasImageUrl = false;
        result.imageUrl_ = "";
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:BlurbDetails)
    }
    
    static {
      // Makes initializing BlurbDetails also initialize the outer class that holds its descriptor.
      Ratings.getDescriptor();
    }
    
    // @@protoc_insertion_point(class_scope:BlurbDetails)
  }
  
  
  /**
   * Pairs of per-message descriptor and reflective accessor table, all null until the static
   * initializer below runs its assigner; each message class's getDescriptor and
   * internalGetFieldAccessorTable read one pair.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Image_descriptor;
  /**
   * Built from the descriptor and the camel-case field names, then used by the library to reach
   * the Image accessors reflectively.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Image_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Blurb_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Blurb_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Rating_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Rating_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_BlurbList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BlurbList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Response_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Response_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_UserProfile_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UserProfile_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Category_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Category_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CategoryList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CategoryList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_BlurbDetails_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BlurbDetails_fieldAccessorTable;
  
  /**
   * Returns the file descriptor that the assigner stored; message classes reach their own
   * descriptors through it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned inside the assigner callback, not at declaration, so it stays null until the library
   * has built the file descriptor.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of every message and enum in this holder, kept as a string literal
    // and handed to the library to rebuild the descriptors when the class loads.
    java.lang.String descriptorData =
      "\n,scm_appengine_pickup/src/proto/ratings" +
      ".proto\"w\n\005Image\022\017\n\007content\030\001 \001(\014\022\021\n\tthum" +
      "bnail\030\002 \001(\014\022(\n\014content_type\030\003 \001(\0162\022.Ima" +
      "ge.ContentType\" \n\013ContentType\022\010\n\004JPEG\020\000\022" +
      "\007\n\003PNG\020\001\"\224\002\n\005Blurb\022\020\n\010contents\030\001 \002(\t\022\017\n" +
      "\007ratings\030\002 \001(\005\022\026\n\016average_rating\030\003 \001(\002\022\027" +
      "\n\017generation_time\030\004 \001(\005\022\n\n\002id\030\005 \001(\t\022\020\n\010c" +
      "ategory\030\006 \001(\003\022\020\n\010nickname\030\007 \001(\t\022\021\n\tfavor" +
      "ited\030\010 \001(\005\022\r\n\005color\030\t \001(\r\022\022\n\ntext_color\030" +
      "\n \001(\r\022\013\n\003url\030\013 \001(\t\022\025\n\rcomment_count\030\014 \001(" +
      "\005\022\032\n\nlast_blurb\030\r \001(\0132\006.Blurb\022\021\n\timage_u" +
      "rl\030\016 \001(\t\"U\n\006Rating\022\n\n\002id\030\001 \002(\t\022\016\n\006rating" +
      "\030\002 \002(\005\022\022\n\nip_address\030\003 \001(\t\022\r\n\005scmid\030\004 \001(" +
      "\t\022\014\n\004time\030\005 \001(\005\"P\n\tBlurbList\022\024\n\004list\030\001 \003" +
      "(\0132\006.Blurb\022\020\n\010category\030\002 \001(\003\022\014\n\004next\030\003 " +
      "\001(\t\022\r\n\005title\030\004 \001(\t\"*\n\010Response\022\036\n\nblurb_l" +
      "ist\030\001 \003(\0132\n.BlurbList\"\273\001\n\013UserProfile\022\020\n" +
      "\010nickname\030\001 \001(\t\022\r\n\005about\030\002 \001(\t\022#\n\006gender" +
      "\030\003 \001(\0162\023.UserProfile.Gender\022\025\n\005image\030\004 " +
      "\001(\0132\006.Image\022\034\n\010comments\030\005 \001(\0132\n.BlurbLis" +
      "t\022\021\n\timage_url\030\006 \001(\t\"\036\n\006Gender\022\010\n\004MALE\020\000" +
      "\022\n\n\006FEMALE\020\001\"o\n\010Category\022\n\n\002id\030\001 \002(\t\022\r\n\005t" +
      "itle\030\002 \002(\t\022\025\n\rcomment_count\030\003 \002(\005\022\032\n\nlast" +
      "_blurb\030\004 \001(\0132\006.Blurb\022\025\n\rcategory_link\030\005 " +
      "\001(\t\"+\n\014CategoryList\022\033\n\010category\030\001 \003(\0132\t." +
      "Category\"Z\n\014BlurbDetails\022\024\n\014author_about" +
      "\030\001 \001(\t\022\021\n\tfavorited\030\002 \001(\010\022\016\n\006rating\030\003 \001(" +
      "\005\022\021\n\timage_url\030\004 \001(\tB%\n#com.appspot.swiss" +
      "codemonkeys.pickup";
    // Callback the library runs once the file descriptor is built; it copies that descriptor and
    // its message types into the static fields above.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        // Receives the finished file descriptor as root and does all the per-message setup in one
        // pass.
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Must come first: every later line reads the descriptor through getDescriptor(), which
          // returns this field, so any call made before this assignment would see null.
          descriptor = root;
          // Message types are taken by position, 0 through 8, so each index must match the order
          // in which the serialized data declares the messages; a mismatch would pair a class with
          // another message's descriptor.
          internal_static_Image_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // One camel-case name per field, in descriptor field order. The library finds accessors
          // by prefixing these names, so Content resolves to hasContent, getContent, setContent
          // and clearContent, and renaming an accessor breaks reflective access.
          internal_static_Image_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Image_descriptor,
              new java.lang.String[] { "Content", "Thumbnail", "ContentType", },
              com.appspot.swisscodemonkeys.pickup.Ratings.Image.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.Image.Builder.class);
          // Position 1 in the file's message list, following Image at 0.
          internal_static_Blurb_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Fourteen names for Blurb's fourteen fields. LastBlurb resolves to hasLastBlurb,
          // getLastBlurb and setLastBlurb(Blurb) for the nested message field.
          internal_static_Blurb_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Blurb_descriptor,
              new java.lang.String[] { "Contents", "Ratings", "AverageRating", "GenerationTime", "Id", "Category", "Nickname", "Favorited", "Color", "TextColor", "Url", "CommentCount", "LastBlurb", "ImageUrl", },
              com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.Blurb.Builder.class);
          internal_static_Rating_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // Five names for Rating's five fields, in field order; a missing or extra name would
          // misalign every field after it.
          internal_static_Rating_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Rating_descriptor,
              new java.lang.String[] { "Id", "Rating", "IpAddress", "Scmid", "Time", },
              com.appspot.swisscodemonkeys.pickup.Ratings.Rating.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.Rating.Builder.class);
          internal_static_BlurbList_descriptor =
            getDescriptor().getMessageTypes().get(3);
          // List is a repeated field, so the library looks for getListList, getListCount, getList,
          // setList, addList and clearList instead of has methods, which is why those accessor
          // names double the word.
          internal_static_BlurbList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_BlurbList_descriptor,
              new java.lang.String[] { "List", "Category", "Next", "Title", },
              com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList.Builder.class);
          internal_static_Response_descriptor =
            getDescriptor().getMessageTypes().get(4);
          // BlurbList here names Response's repeated field, resolving to getBlurbListList,
          // getBlurbListCount and addBlurbList, not to the BlurbList class itself.
          internal_static_Response_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Response_descriptor,
              new java.lang.String[] { "BlurbList", },
              com.appspot.swisscodemonkeys.pickup.Ratings.Response.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.Response.Builder.class);
          internal_static_UserProfile_descriptor =
            getDescriptor().getMessageTypes().get(5);
          // Gender is an enum field, so reflective access goes through getGender and setGender
          // with Gender constants; Image and Comments resolve to the nested-message accessors.
          internal_static_UserProfile_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_UserProfile_descriptor,
              new java.lang.String[] { "Nickname", "About", "Gender", "Image", "Comments", "ImageUrl", },
              com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.UserProfile.Builder.class);
          internal_static_Category_descriptor =
            getDescriptor().getMessageTypes().get(6);
          // Five names in field order, with LastBlurb again mapping to a nested Blurb field.
          internal_static_Category_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Category_descriptor,
              new java.lang.String[] { "Id", "Title", "CommentCount", "LastBlurb", "CategoryLink", },
              com.appspot.swisscodemonkeys.pickup.Ratings.Category.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.Category.Builder.class);
          internal_static_CategoryList_descriptor =
            getDescriptor().getMessageTypes().get(7);
          // The name Category here yields getCategoryList, getCategoryCount, getCategory,
          // addCategory and clearCategory, the repeated accessors defined in CategoryList.
          internal_static_CategoryList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_CategoryList_descriptor,
              new java.lang.String[] { "Category", },
              com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList.Builder.class);
          internal_static_BlurbDetails_descriptor =
            getDescriptor().getMessageTypes().get(8);
          // Four names, the last of the nine tables; Favorited here resolves to the boolean
          // accessors of BlurbDetails.
          internal_static_BlurbDetails_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_BlurbDetails_descriptor,
              new java.lang.String[] { "AuthorAbout", "Favorited", "Rating", "ImageUrl", },
              com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails.class,
              com.appspot.swisscodemonkeys.pickup.Ratings.BlurbDetails.Builder.class);
          // Returning null tells the library that no extension registry is needed to re-read the
          // descriptor, so it is kept as built.
          return null;
        }
      };
    // Parses the data, builds the file descriptor with no dependency files (the empty array), and
    // then calls the assigner; all of this runs once, when Ratings is first initialized.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
