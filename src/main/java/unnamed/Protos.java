/*
 * Defines six message types on top of GeneratedMessage, each with a shared default instance
 * registered when the class loads and a parser created lazily on first request. GeneratedMessage
 * drives every type through its dispatch method, passing an operation number that SwitchMap turns
 * into a switch case. A Manifest links to Archive, Options and Metadata messages, an Archive to
 * Section messages, and a Section to Item messages. Reading starts at Manifest.parseFrom, which
 * wraps the input, parses it into a fresh Manifest and checks the result before returning it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class Protos {

    /**
     * Message with a count, a timestamp and a string key; bitField0 sits beside these fields but
     * is not read or written in the code here.
     */
    public static final class Metadata extends GeneratedMessage<Metadata, Metadata.MetadataBuilder> implements MessageOrBuilder {
        /**
         * Shared instance set once in the static block; builders start from it and the parser is
         * built around it.
         */
        private static final Metadata DEFAULT_INSTANCE;
        /**
         * Volatile so that a parser published by one thread is seen fully built by another without
         * taking the lock.
         */
        private static volatile Parser2<Metadata> PARSER;
        private int bitField0;
        private int count;
        private long timestamp;
        private String key = "";

        static {
            // The instance must be assigned to DEFAULT_INSTANCE before it is registered, so that
            // any lookup by class finds the same object that dispatch returns for case 4.
            Metadata metadata = new Metadata();
            DEFAULT_INSTANCE = metadata;
            GeneratedMessage.registerDefaultInstance(Metadata.class, metadata);
        }

        /**
         * Private so that new instances come only from dispatch case 1 or from class
         * initialisation.
         */
        private Metadata() {
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            // Operation values start at 1, so i - 1 is the index into the map; an operation
            // SwitchMap left at 0 reaches the default branch.
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Metadata();
                case 2:
                    return new MetadataBuilder((byte) 0);
                case 3:
                    // The descriptor array and DEFAULT_INSTANCE are handed to newMessageInfo,
                    // which builds the field layout GeneratedMessage uses for this type.
                    Object[] fieldInfo = {"", "", "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked locking: the first read avoids the lock once PARSER is set,
                    // and the second read inside the lock stops two threads that both saw null
                    // from each making a parser.
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (Metadata.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    // Answers the memoized-initialized query with 1 without inspecting any field.
                    return (byte) 1;
                case 7:
                    // The set-memoized-initialized request stores nothing here and just returns
                    // null.
                    return null;
                default:
                    // Reached for any operation with no case, including every operation SwitchMap
                    // could not map.
                    throw new UnsupportedOperationException();
            }
        }

        public static final class MetadataBuilder extends GeneratedMessage.Builder<Metadata, MetadataBuilder> implements MessageOrBuilder {
            /**
             * The byte argument only selects this overload, so dispatch in the enclosing message
             * can make builders while the no-argument constructor stays private.
             */
            MetadataBuilder(byte b) {
                this();
            }

            private MetadataBuilder() {
                // Every builder starts from the shared default instance rather than from a newly
                // made message.
                super(Metadata.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Message with an enabled flag, a size in bytes and a version; its dispatch and builder follow
     * the same pattern as Metadata.
     */
    public static final class Options extends GeneratedMessage<Options, Options.OptionsBuilder> implements MessageOrBuilder {
        private static final Options DEFAULT_INSTANCE;
        private static volatile Parser2<Options> PARSER;
        private int bitField0;
        private boolean enabled;
        private long sizeBytes;
        private int version;

        static {
            Options options = new Options();
            DEFAULT_INSTANCE = options;
            GeneratedMessage.registerDefaultInstance(Options.class, options);
        }

        private Options() {
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Options();
                case 2:
                    return new OptionsBuilder((byte) 0);
                case 3:
                    Object[] fieldInfo = {"", "", "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Object parser = PARSER;
                    if (parser == null) {
                        // Locks on Options.class, so it does not contend with the other message
                        // types' parser creation.
                        synchronized (Options.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class OptionsBuilder extends GeneratedMessage.Builder<Options, OptionsBuilder> implements MessageOrBuilder {
            OptionsBuilder(byte b) {
                this();
            }

            private OptionsBuilder() {
                super(Options.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Message with a creation time, a repeated list of Section messages and a repeated list of
     * byte strings; the fields are package-private.
     */
    public static final class Archive extends GeneratedMessage<Archive, Archive.ArchiveBuilder> implements MessageOrBuilder {
        private static final Archive DEFAULT_INSTANCE;
        private static volatile Parser2<Archive> PARSER;
        private int bitField0;
        long createdAt;
        /**
         * Begins as the shared empty list, so a new Archive holds no sections until parsing or a
         * builder fills them.
         */
        RepeatedField<Section> sections = ProtoLists.emptyList();
        RepeatedField<ByteString> tags = ProtoLists.emptyList();

        static {
            Archive archive = new Archive();
            DEFAULT_INSTANCE = archive;
            GeneratedMessage.registerDefaultInstance(Archive.class, archive);
        }

        private Archive() {
        }

        /**
         * Returns the instance registered in the static block, never a new object.
         */
        public static Archive getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Archive();
                case 2:
                    return new ArchiveBuilder((byte) 0);
                case 3:
                    // Section.class is listed so that the message info can name the message type
                    // stored in sections.
                    Object[] fieldInfo = {"", "", Section.class, "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (Archive.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ArchiveBuilder extends GeneratedMessage.Builder<Archive, ArchiveBuilder> implements MessageOrBuilder {
            ArchiveBuilder(byte b) {
                this();
            }

            private ArchiveBuilder() {
                super(Archive.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Message with a name and a repeated list of Item messages, both package-private.
     */
    public static final class Section extends GeneratedMessage<Section, Section.SectionBuilder> implements MessageOrBuilder {
        private static final Section DEFAULT_INSTANCE;
        private static volatile Parser2<Section> PARSER;
        private int bitField0;
        String name = "";
        RepeatedField<Item> items = ProtoLists.emptyList();

        static {
            Section section = new Section();
            DEFAULT_INSTANCE = section;
            GeneratedMessage.registerDefaultInstance(Section.class, section);
        }

        private Section() {
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Section();
                case 2:
                    return new SectionBuilder((byte) 0);
                case 3:
                    // Item.class gives the message info the element type of items.
                    Object[] fieldInfo = {"", "", "", Item.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (Section.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SectionBuilder extends GeneratedMessage.Builder<Section, SectionBuilder> implements MessageOrBuilder {
            SectionBuilder(byte b) {
                this();
            }

            private SectionBuilder() {
                super(Section.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Message pairing a string key with a byte-string value.
     */
    public static final class Item extends GeneratedMessage<Item, Item.ItemBuilder> implements MessageOrBuilder {
        private static final Item DEFAULT_INSTANCE;
        private static volatile Parser2<Item> PARSER;
        private int bitField0;
        String key = "";
        /**
         * A new Item starts with the empty byte string as its value rather than null.
         */
        ByteString value = ByteString.EMPTY;

        static {
            Item item = new Item();
            DEFAULT_INSTANCE = item;
            GeneratedMessage.registerDefaultInstance(Item.class, item);
        }

        private Item() {
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Item();
                case 2:
                    return new ItemBuilder((byte) 0);
                case 3:
                    Object[] fieldInfo = {"", "", ""};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (Item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ItemBuilder extends GeneratedMessage.Builder<Item, ItemBuilder> implements MessageOrBuilder {
            ItemBuilder(byte b) {
                this();
            }

            private ItemBuilder() {
                super(Item.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Top-level message read by parseFrom; it links three Archive messages, one Options message
     * and a repeated list of Metadata.
     */
    public static final class Manifest extends GeneratedMessage<Manifest, Manifest.ManifestBuilder> implements MessageOrBuilder {
        private static final Manifest DEFAULT_INSTANCE;
        private static volatile Parser2<Manifest> PARSER;
        private int bitField0;
        /**
         * The three archive references are public, while options and entries are private with no
         * accessor in this class.
         */
        public Archive primaryArchive;
        public Archive secondaryArchive;
        public Archive tertiaryArchive;
        private Options options;
        /**
         * Starts as the shared empty list, so an input with no entries yields a Manifest whose
         * list is empty rather than null.
         */
        private RepeatedField<Metadata> entries = ProtoLists.emptyList();

        static {
            Manifest manifest = new Manifest();
            DEFAULT_INSTANCE = manifest;
            GeneratedMessage.registerDefaultInstance(Manifest.class, manifest);
        }

        private Manifest() {
        }

        /**
         * Parses starting from DEFAULT_INSTANCE, with the empty extension registry, and passes the
         * partial result to checkMessageInitialized before returning it.
         */
        public static Manifest parseFrom(InputStream inputStream) throws IOException {
            Manifest manifest = DEFAULT_INSTANCE;
            CodedInputStream2 input;
            // A null stream is read as zero bytes: the empty array gives newInstance a length of 0
            // and parsing sees end of input at once.
            if (inputStream == null) {
                byte[] bytes = EmptyBytes.EMPTY_BYTE_ARRAY;
                input = CodedInputStream2.newInstance(bytes, bytes.length);
            } else {
                // A non-null stream is wrapped as it is, so bytes are pulled from it while parsing
                // runs.
                input = new StreamCodedInput(inputStream, (byte) 0);
            }
            return GeneratedMessage.checkMessageInitialized(GeneratedMessage.parsePartialFrom(manifest, input, ExtensionRegistryLite.getEmptyRegistry()));
        }

        @Override // unnamed.GeneratedMessage
        protected final Object dispatch(int i) {
            switch (SwitchMap.ordinalMap[i - 1]) {
                case 1:
                    return new Manifest();
                case 2:
                    return new ManifestBuilder((byte) 0);
                case 3:
                    // Metadata.class is listed so that the message info can name the element type
                    // of entries.
                    Object[] fieldInfo = {"", "", "", "", "", "", Metadata.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Object parser = PARSER;
                    if (parser == null) {
                        synchronized (Manifest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = (Parser2) parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The builder's only constructors start it from the default Manifest; nothing in this
         * class sets fields through it.
         */
        public static final class ManifestBuilder extends GeneratedMessage.Builder<Manifest, ManifestBuilder> implements MessageOrBuilder {
            ManifestBuilder(byte b) {
                this();
            }

            private ManifestBuilder() {
                super(Manifest.DEFAULT_INSTANCE);
            }
        }
    }
}
