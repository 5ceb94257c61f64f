package link.foggy.tryget10;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class anim {
        public static int backanim=0x7f01000c;
        public static int fadein=0x7f01001d;
        public static int fadeout=0x7f01001e;

        private anim() {}
    }
    public static final class color {
        public static int BestScoreColor=0x7f050000;
        public static int Black=0x7f050001;
        public static int Button_border=0x7f050002;
        public static int Button_color=0x7f050003;
        public static int Button_text=0x7f050004;
        public static int C1=0x7f050005;
        public static int C10=0x7f050006;
        public static int C11=0x7f050007;
        public static int C12=0x7f050008;
        public static int C13=0x7f050009;
        public static int C14=0x7f05000a;
        public static int C15=0x7f05000b;
        public static int C2=0x7f05000c;
        public static int C3=0x7f05000d;
        public static int C4=0x7f05000e;
        public static int C5=0x7f05000f;
        public static int C6=0x7f050010;
        public static int C7=0x7f050011;
        public static int C8=0x7f050012;
        public static int C9=0x7f050013;
        public static int Massage_Border=0x7f050014;
        public static int Massage_C1=0x7f050015;
        public static int Massage_C2=0x7f050016;
        public static int Massage_C3=0x7f050017;
        public static int Message_TBlack=0x7f050018;
        public static int ScoreColor=0x7f050019;
        public static int Score_textcolor=0x7f05001a;
        public static int White=0x7f05001b;
        public static int combine_textcolor=0x7f05004f;

        private color() {}
    }
    public static final class dimen {
        public static int BestScore_textsize=0x7f060000;
        public static int GameBoar_Margin=0x7f060001;
        public static int Score_ShadowR=0x7f060002;
        public static int Score_textSize=0x7f060003;
        public static int bord_bevel=0x7f060056;
        public static int bord_margins=0x7f060057;
        public static int bord_padding=0x7f060058;
        public static int button_border=0x7f06005b;
        public static int button_padding=0x7f06005c;
        public static int button_textsize=0x7f06005d;
        public static int button_wide=0x7f06005e;
        public static int caption_margins=0x7f06005f;
        public static int cell_border_width=0x7f060063;
        public static int combine_shadowR=0x7f060065;
        public static int combine_textsize=0x7f060066;
        public static int help_image_margims=0x7f0600a4;
        public static int help_padding=0x7f0600a5;
        public static int helpclose_textsize=0x7f0600a6;
        public static int helpclose_wide=0x7f0600a7;
        public static int logoFontSize=0x7f0600b2;
        public static int massage_button_margins=0x7f060237;
        public static int massage_button_textsize=0x7f060238;
        public static int massage_button_width=0x7f060239;
        public static int massage_elements_marging=0x7f06023a;
        public static int massage_padding=0x7f06023b;
        public static int massege_leaderbords_width=0x7f06023c;
        public static int menubutton_border=0x7f060262;
        public static int menubutton_margin=0x7f060263;
        public static int menubutton_padding=0x7f060264;
        public static int menubutton_pressedborder=0x7f060265;
        public static int small_button_size=0x7f06033b;
        public static int top_linear_margins=0x7f060344;

        private dimen() {}
    }
    public static final class drawable {
        public static int b=0x7f07007b;
        public static int backgound1=0x7f07007c;
        public static int backgound10=0x7f07007d;
        public static int backgound2=0x7f07007e;
        public static int backgound3=0x7f07007f;
        public static int backgound4=0x7f070080;
        public static int backgound5=0x7f070081;
        public static int backgound6=0x7f070082;
        public static int backgound7=0x7f070083;
        public static int backgound8=0x7f070084;
        public static int backgound9=0x7f070085;
        public static int bordback=0x7f070086;
        public static int button=0x7f07008f;
        public static int ddd=0x7f0700a3;
        public static int foxtail=0x7f0700a9;
        public static int gameback=0x7f0700aa;
        public static int help=0x7f0700ad;
        public static int help2=0x7f0700ae;
        public static int ic_launcher=0x7f0700b9;
        public static int massageback=0x7f0700ce;
        public static int menubackground=0x7f0700d9;
        public static int menubutton=0x7f0700da;
        public static int menubutton_back=0x7f0700db;
        public static int menubutton_back_pressed=0x7f0700dc;
        public static int qq=0x7f070110;
        public static int ss=0x7f070111;
        public static int star2=0x7f070112;
        public static int star_pink=0x7f070113;
        public static int star_white=0x7f070114;
        public static int ww=0x7f070118;

        private drawable() {}
    }
    public static final class id {
        public static int BackLayout=0x7f080003;
        public static int Caption=0x7f080005;
        public static int GameBoard=0x7f080007;
        public static int GameFrame=0x7f080008;
        public static int Help=0x7f080009;
        public static int HelpCaption=0x7f08000a;
        public static int HelpImage=0x7f08000b;
        public static int Massage=0x7f08000d;
        public static int Menu=0x7f08000e;
        public static int NumberImage=0x7f080010;
        public static int TryGetMore=0x7f080018;
        public static int View01=0x7f080019;
        public static int adLayout=0x7f080052;
        public static int backview=0x7f080066;
        public static int btn2=0x7f080077;
        public static int btnContinue=0x7f080078;
        public static int btnHelp=0x7f080079;
        public static int btnHelpClose=0x7f08007a;
        public static int btnMenu=0x7f08007b;
        public static int btnMore=0x7f08007c;
        public static int btnMoreGames=0x7f08007d;
        public static int btnNew=0x7f08007e;
        public static int btnPlay=0x7f08007f;
        public static int btnShowLeaderboards=0x7f080080;
        public static int logo=0x7f080113;
        public static int qwe=0x7f080187;
        public static int sbAch=0x7f080196;
        public static int sbLead=0x7f080197;
        public static int sbMusic=0x7f080198;
        public static int sbSound=0x7f080199;
        public static int txtCombine=0x7f080205;
        public static int txtCongr=0x7f080206;
        public static int txtHelp=0x7f080207;
        public static int txtScore=0x7f080208;
        public static int txtScoreBest=0x7f080209;
        public static int txtScoreRelult=0x7f08020a;
        public static int view1=0x7f080211;
        public static int view2=0x7f080212;
        public static int view3=0x7f080213;
        public static int view4=0x7f080214;

        private id() {}
    }
    public static final class integer {
        public static int fade_time=0x7f090008;

        private integer() {}
    }
    public static final class layout {
        public static int activity_main=0x7f0b001c;

        private layout() {}
    }
    public static final class raw {
        public static int robo=0x7f0e0001;

        private raw() {}
    }
    public static final class string {
        public static int Best=0x7f0f0000;
        public static int Caption=0x7f0f0001;
        public static int Close=0x7f0f0002;
        public static int Combine=0x7f0f0003;
        public static int Congratulation=0x7f0f0004;
        public static int Continue=0x7f0f0005;
        public static int GameOver=0x7f0f0006;
        public static int Help=0x7f0f0007;
        public static int Help1=0x7f0f0008;
        public static int Help2=0x7f0f0009;
        public static int HelpTitle=0x7f0f000a;
        public static int Leaderboards=0x7f0f000b;
        public static int Massage_btn1=0x7f0f000c;
        public static int Massage_btn1alt=0x7f0f000d;
        public static int More=0x7f0f000e;
        public static int MoreGames=0x7f0f000f;
        public static int New_Game=0x7f0f0010;
        public static int New_HieghScore=0x7f0f0011;
        public static int Next=0x7f0f0012;
        public static int NoMoreMoves=0x7f0f0013;
        public static int Paused=0x7f0f0014;
        public static int TryGetMore=0x7f0f0015;
        public static int app_id=0x7f0f0032;
        public static int app_name=0x7f0f0033;
        public static int default_web_client_id=0x7f0f0059;
        public static int firebase_database_url=0x7f0f0062;
        public static int game_services_project_id=0x7f0f0063;
        public static int gcm_defaultSenderId=0x7f0f0064;
        public static int google_api_key=0x7f0f0065;
        public static int google_app_id=0x7f0f0066;
        public static int google_crash_reporting_api_key=0x7f0f0067;
        public static int google_storage_bucket=0x7f0f0068;
        public static int leaderboard_maxnum=0x7f0f006c;
        public static int leaderboard_score=0x7f0f006d;
        public static int logo=0x7f0f006e;
        public static int menu=0x7f0f0095;
        public static int project_id=0x7f0f00e7;
        public static int rating_dialog_body=0x7f0f00e8;
        public static int rating_dialog_header=0x7f0f00e9;
        public static int rating_dialog_later=0x7f0f00ea;
        public static int rating_dialog_no=0x7f0f00eb;
        public static int rating_dialog_rate=0x7f0f00ec;
        public static int share=0x7f0f00f8;
        public static int share_body=0x7f0f00f9;
        public static int share_chooser_text=0x7f0f00fa;
        public static int share_subject=0x7f0f00fb;
        public static int signin_failure=0x7f0f00fe;
        public static int signin_other_error=0x7f0f00ff;

        private string() {}
    }
    public static final class style {
        public static int AppBaseTheme=0x7f10000b;
        public static int AppTheme=0x7f10000c;

        private style() {}
    }
    public static final class xml {
        public static int ecommerce_tracker=0x7f120000;
        public static int global_tracker=0x7f120002;

        private xml() {}
    }
}
