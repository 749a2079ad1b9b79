package codes.wink.violintrainer;

public final class R {

    private R() {}

    public static final class color {

        public static int black = 0x7f040021;

        public static int purple_200 = 0x7f04004c;

        public static int purple_500 = 0x7f04004d;

        public static int purple_700 = 0x7f04004e;

        public static int purple_80 = 0x7f04004f;

        public static int teal_200 = 0x7f04005c;

        public static int teal_700 = 0x7f04005d;

        public static int white = 0x7f040062;

        private color() {}
    }

    public static final class dimen {

        public static int padding_medium = 0x7f05006d;

        private dimen() {}
    }

    public static final class drawable {

        public static int semibreve = 0x7f060071;

        public static int violinkey = 0x7f060074;

        private drawable() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 0x7f0b0000;

        public static int ic_launcher_background = 0x7f0b0001;

        public static int ic_launcher_foreground = 0x7f0b0002;

        public static int ic_launcher_round = 0x7f0b0003;

        private mipmap() {}
    }

    public static final class string {

        public static int app_name = 0x7f0d001c;

        public static int congratulations = 0x7f0d0028;

        public static int enter_your_word = 0x7f0d002d;

        public static int exit = 0x7f0d002e;

        public static int gcm_defaultSenderId = 0x7f0d0030;

        public static int google_api_key = 0x7f0d0031;

        public static int google_app_id = 0x7f0d0032;

        public static int google_crash_reporting_api_key = 0x7f0d0033;

        public static int google_storage_bucket = 0x7f0d0034;

        public static int instructions = 0x7f0d0037;

        public static int play_again = 0x7f0d003c;

        public static int project_id = 0x7f0d003d;

        public static int score = 0x7f0d0040;

        public static int skip = 0x7f0d0043;

        public static int submit = 0x7f0d0045;

        public static int word_count = 0x7f0d0049;

        public static int wrong_guess = 0x7f0d004a;

        public static int you_scored = 0x7f0d004b;

        private string() {}
    }

    public static final class style {

        public static int Theme_ViolinTrainer = 0x7f0e010d;

        private style() {}
    }

    public static final class xml {

        public static int backup_rules = 0x7f100000;

        public static int data_extraction_rules = 0x7f100001;

        private xml() {}
    }
}
