/*
 * Holds a complete HTML page of service terms and a privacy notice, written in Chinese, as one
 * string that can be passed to anything that renders or stores HTML. The class has no methods and
 * no state other than this one static field. Callers read the field by class name, with no
 * instance or setup call needed. The page is self-contained: a doctype, a head declaring UTF-8,
 * and a body of headings, paragraphs and lists styled by inline styles or class names.
 */
package com.widget.privacy;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing, because the only member is static.
 */
public class PrivacyDefault {

    public static String DEFAULT_PRIVACY = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
            "<html>\n" +
            "<head>\n" +
            "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
            "  <meta http-equiv=\"Content-Style-Type\" content=\"text/css\">\n" +
            "  <title>服务协议和隐私政策</title>\n" +
            "  <meta name=\"Generator\" content=\"Cocoa HTML Writer\">\n" +
            "  <meta name=\"CocoaVersion\" content=\"1894.6\">\n" +
            "</head>\n" +
            "<body>\n" +
            "<h3 style=\"margin: 0.0px 0.0px 14.0px 0.0px; text-align: center; font: 18.0px 'PingFang SC Semibold'; color: #000000; -webkit-text-stroke: #000000; background-color: #ffffff\"><span class=\"s1\"><b>隐私政策及服务说明</b></span></h3>\n" +
            "<h3 style=\"margin: 0.0px 0.0px 14.0px 0.0px; text-align: right; font: 13.0px 'PingFang SC'; color: #101010; -webkit-text-stroke: #000000; background-color: #ffffff\"><span class=\"s2\">更新时间：2021年6月1号</span></h3>\n" +
            "<h3 style=\"margin: 0.0px 0.0px 14.0px 0.0px; text-align: right; font: 13.0px 'PingFang SC'; color: #101010; -webkit-text-stroke: #000000; background-color: #ffffff\"><span class=\"s2\">生效时间：2021年6月1号</span></h3>\n" +
            "<p class=\"p3\"><span class=\"s2\">本协议是由用户（以下简称为“您”）与我司“ 星河示例工作室”（以下简称为“我们”）就我们所提供的产品和服务（包括我们的网站以及我们现在正在提供和将来可能向您提供的网络服务和游戏服务，以下统称为“产品和服务”）所订立的协议。</span></p>\n" +
            "<p class=\"p4\"><span class=\"s2\"><br>\n</span></p>\n" +
            "<p class=\"p4\"><span class=\"s3\">个人信息安全不容忽视，我们将尽力通过业界通用技术去保障您的隐私安全并提供可靠的服务。如果您获得并使用我们所提供的产品和服务，则应视为您已经详细阅读了本协议的内容，同意本协议的内容，并同意遵守本协议的规定。为保障您的权益，请于注册使用本公司所提供的各种服务之前，仔细阅读以下规定。</span><span class=\"s4\">当您点击确认同意本政策，即表示您已充分阅读、理解且接受本政策的全部内容，并与我们达成一致，本政策对您及我们均具有法律约束力。</span><span class=\"s2\"><br>\n</span></p>\n" +
            "<p class=\"p5\"><span class=\"s5\"><b>本隐私政策将帮助您了解：</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">1. 我们如何收集和使用您的个人信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">2. 我们如何使用cookie等技术和同等技术</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">3. 我们可能共享，转让，公开披露您的个人信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">4. 我们如何保护您的个人信息安全</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">5. 您的权益</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">6. 未成年人保护方案</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">7. 隐私政策的修订和通知</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">8. 第三方SDK信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">9. 联系我们</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014<br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>1. 我们如何收集和使用您的个人信息</b></span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>1.1 可能收集的信息内容</b></span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.1 设备信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">当您使用我们的产品和服务时，游戏会根据您在软件安装及使用中授权的具体权限收集并记录您所使用的相关设备信息，以便为持续您提供优质的游戏运营支持。为提升产品和服务的使用体验和便利程度，会通过调用设备权限的方式收集您的如下个人信息。如果您不同意提供这些个人信息,您可能无法使用定与提升用户体验相关的功能,部分游戏也需要您在使用产品和服务过程中手者方便您动重复同意设备获取相关权限,但您不提供相关权限不会影响您运行游戏。缓存等信息我们会申请读取包括手机状态和设备权限在内的以下信息:</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.2 软件信息</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">为确保操作环境安全，保障软件与服务的正常运行，以及根据数据更好的优化游戏体验，需获取设备与软件信息。相关设备信息包括设备名称、设备型号、操作系统版本、硬件序列号、MAC、应用程序版本、唯一设备标识符等信息。这些手机信息，有助于我们了解您使用过程中遇到的问题，优化我们的产品。我们在第-次启动时，需要收集国际移动设备识别码(IMEI)、网络设备硬件地址(MAC)、OAID、AndroidID此类信息，用于确认您的身后份，以方便我们能为您提供一致的服务。您如果拒绝授权提供，将无法享受方便您一致性的服务，但不影响您正常使用其他功能。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.3 位置信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">因各渠道、地区有差异，为了实现广告内容精准多样化，第三方广告SDK需要您授权调用您所使用设备中的位置权限，包括精确位置和大概位置。当您使用与位置有关的服务时，我们会通过IP地址、GPS、WLAN(如WiFi )或基站等途径获取您的地理位置信息，我们也会记录您设备所在的位置信息，以便为您提供相关服务。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.4 储存权限</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">为确保您游戏时可以保存当前的游戏数据，需要调用您设备中的读写外部存储权限(包含读取/修改/删除SD卡中的内容）。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.5 软件安装列表</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">为了实现广告内容更精准化，第三方广告SDK需要获取您设备上已装的应用程序。第三方广告SDK会收集您移动设备上已装的应用软件列表,提取您的浏览行为习惯等特征,并基于特征标签向与您具备相似标签的用户群体推广让您更容易感兴趣的广告信息和促销活动服务。收集.上述信息基于以下目的，在实现游戏数据的实时同步和数据分析员与其他信息一起匿名化整合、统计、分析，为用户提供安全稳定的产品服务，更准确地识别违反法律法规或我公司网络服务的相关协议规则情况、保缓存等信息证您使用游戏服务时的安全性，同时有助于不断改善自身产品和服务(包括bug收集,系统会收集app中发生的闪退或其他异常问题,并根据收集的信息来修复app问题) , 优化游戏产品性能。请注意，单独的设备信息、位置信息等是无法识别特定自然人身份的信息。如果我们将这类非个人信息与其他信息结合用于识别特定自然人身份，请注意，单独的设备信息、位置信息等是无法识别特定自然人身份的信息。如果我们将这类非个人信息与其他信息结合用于识别特定自然人身份，或者将其余个人信息结合使用，则结合使用期间，这类非个人信息将被视为个人信息，除取得您授权或法律法规另有规定外，我们会将该类个人信息做匿名化、去标识化处理。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.1.6 第三方SDK收集的相关设备信息</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们会与第三方服务提供商合作,在我们的产品和服务中接入第三方服者方便您 务(包含广告类、 统计类第三方服务)。我们不会直接将您的个人信息与第三方服务共享,也不会代表第三方服务商为其收集您的个人信息。通过我们产品和服务接入的第三方服务商会有自己的隐私政策，其不受本隐私政策的约束。第三方服务商会根据其自己的隐私政策收集为您提供服务所需的个人信息。我们会将尽商业上合理的努力要求第三方服务商在处理您的个人信息是遵守相关法律法规，尽力要求其采取相关的保密和安全措施。</span></p>\n" +
            "<p class=\"p11\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>1.2 信息的使用</b></span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">1.21 提升个性化的用户体验</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">在您事先同意的情况下，我们将基于分析您使用我们产品和/或服务的情况、广告优化的目的，自动采集您的信息或获得系统权限，可能包括如下信息：</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">日志信息：指您使用我们服务时，系统可能会通过cookies、web beacon或其他方式自动采集的技术信息，包括：</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">设备或软件信息，例如您的移动设备、网页浏览器或您用于接入我们的服务的其他程序所提供的配置信息、您的IP地址和您的移动设备所用的版本和设备识别码；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">您在使用我们服务时搜索和浏览的信息，例如您使用的网页搜索词语、访问的社交媒体页面url地址，以及您在使用我们服务时浏览或要求提供的其他信息和内容详情；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">有关您曾使用的移动应用和其他软件的信息，以及您曾经使用该等移动应用和软件的信息；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">您通过我们的服务进行通讯的信息，例如曾通讯的账号，以及通讯时间、数据和时长；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">您通过我们的服务分享的内容所包含的信息（元数据），例如拍摄或上传的共享照片或录像的日期、时间或地点。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">网络信息，位置信息</span><span class=\"s7\">（</span><span class=\"s2\">您可以通过关闭定位功能随时停止我们对您的地理位置信息的收集）</span><span class=\"s7\">，</span><span class=\"s2\">录音、录像、照片信息</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">其他：我们希望提供给您的服务是完善的，所以我们会不断改进我们的服务，包括技术。这意味着我们的服务可能会经常推出新功能，可能需要收集新的信息。如果我们收集的个人数据或使用方式出现重大变化或调整，我们会通过适当的方式通知您并且可能会修订本政策。</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">您需知悉，我们将会在征求您同意的前提下开启上述功能，您可以选择不向我们提供上述功能实现所相关的个人信息，或者拒绝打开相应的系统权限，在此情况下您将无法体验上述服务。同时，您可随时通过系统设置管理、拒绝\u00a0或关闭相关权限，您关闭权限即代表您取消了这些授权，我们将不再继续收集和使用您的这些个人信息，也无法为您提供上述与此授权所对应的服务和/ 或功能，如您继续使用这些功能您需重新开启访问权限。您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。在此我们保证，您未选择上述服务或功能，并不影响您正常使用我们为您提供的其他基础功能。</span></p>\n" +
            "<p class=\"p13\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>1.3 信息的存储</b></span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">我们依照法律法规的规定，将您的个人信息合法存储；</span></p>\n" +
            "<p class=\"p14\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>1.4 我们如何使用您的信息</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">请您了解，随着我们业务的发展，可能会对游戏的功能和提供的服务有所调整变化。原则上，当新功能或服务与我们当前提供的功能或服务相关时，收集与使用的个人信息将与原处理目的具有直接或合理关联。在与原处理目的无直接或合理关联的场景下，我们收集、使用您的个人信息，会再次进行告知，并征得您的同意。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>1.5 依法豁免征得同意收集和使用的个人信息</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">请您理解，在下列情形中，根据法律法规及相关国家标准，我们收集和使用您的个人信息无需征得您的授权同意：</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">a. 与国家安全、国防安全直接相关的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">b. 与公共安全、公共卫生、重大公共利益直接相关的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">c. 与犯罪侦查、起诉、审判和判决执行等直接相关的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">d. 出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人同意的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">e. 所收集的您的个人信息是您自行向社会公众公开的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">f. 从合法公开披露的信息中收集的您的个人信息的，如合法的新闻报道、政府信息公开等渠道；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">g. 根据您的要求签订或履行合同所必需的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">h. 用于维护软件及相关服务的安全稳定运行所必需的，例如发现、处置软件及相关服务的故障；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">i. 为合法的新闻报道所必需的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">j. 学术研究机构基于公共利益开展统计或学术研究所必要，且对外提供学术研究或描述的结果时，对结果中所包含的个人信息进行去标识化处理的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">k. 法律法规规定的其他情形。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">特别提示您注意，如信息无法单独或结合其他信息识别到您的个人身份，其不属于法律意义上您的个人信息；当您的信息可以单独或结合其他信息识别到您的个人身份时或我们将无法与任何特定个人信息建立联系的数据与其他您的个人信息结合使用时，这些信息在结合使用期间，将作为您的个人信息按照本隐私政策处理与保护</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>2. 我们如何使用cookie等技术和同等技术</b></span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">Cookie 和设备信息标识等同类技术是互联网中普遍使用的技术。当您使用游戏及相关服务时，我们可能会使用相关技术向您的设备发送一个或多个Cookie 或匿名标识符，以收集、标识您访问、使用本产品时的信息。我们承诺，不会将Cookie 用于本隐私政策所述目的之外的任何其他用途。我们使用Cookie 和同类技术主要为了实现以下功能或服务：</span></li>\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">大多数浏览器均为用户提供了清除浏览器缓存数据的功能，您可以在浏览器设置功能中进行相应的数据清除操作。如您进行清除，您可能无法使用由我们提供的、依赖于Cookie的服务或相应功能。</span></li>\n" +
            "</ul>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>3. 我们可能共享，转让，公开披露您的个人信息</b></span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>3.1 共享</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">通过您的授权，我们可能与我们的关联公司分享您必要的个人信息，以提供和发展我们的产品和服务。除以下情形外，未经您同意，我们以及我们的关联公司不会与任何第三方分享您的个人信息：</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">在以下情形中，您可以向我们提出删除个人信息的请求：</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（1）事先获得您明确的同意或授权；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（2）根据法律法规、法律程序的要求、强制性的行政或司法要求所必须的情况下对外提供；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（3）符合与您签署的相关协议（包括在线签署的电子协议以及相应的平台规则）或其他的法律文件约定所提供；</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">向您提供我们的服务；</span></li>\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">实现\"我们如何使用您的信息\"部分所述目的；</span></li>\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">履行我们在《用户服务条款》或本《隐私保护政策》中的义务和行使我们的权利；</span></li>\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">理解、维护和改善我们的服务。</span></li>\n" +
            "</ul>\n" +
            "<p class=\"p6\"><span class=\"s2\">（5）应您要求为您处理您与他人的纠纷或争议。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们的合作伙伴包括以下类型：</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（1）商品或技术服务的供应商。我们可能会将您的个人信息共享给支持我们功能的第三方。这些支持包括为我们提供支付服务、数据处理等。我们共享这些信息的目的是可以实现我们产品与/或服务的核心功能；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（2）第三方SDK类服务商。我们的产品中可能会包含第三方SDK或其他类似的应用程序，如您在我们平台上使用这类由第三方提供的服务时，您同意将由其直接收集和处理您的信息（如以嵌入代码、插件等形式）</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（3）对我们与之共享个人信息的公司、组织和个人，我们会与其签署严格的保密协定，要求他们按照我们的说明、本隐私政策以及其他任何相关的保密和安全措施来处理个人信息。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">如我们与任何上述第三方分享您的个人信息，我们将努力确保该等第三方在使用您的个人信息时遵守本政策及我们要求其遵守的其他适当的保密和安全措施，我们会对其数据安全能力与环境进行调查，与其签署严格的保密协定，并只会分享特定用途所必要的个人信息。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">随着我们业务的持续发展，我们有可能进行合并、收购、资产转让或类似的交易，而您的个人信息有可能作为此类交易的一部分而被转移，我们会要求新持有人继续遵守该政策，否则我们将要求其重新获取您的授权。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们还可能为以下情形需要保留、保存或披露您的个人信息：</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（1）与国家安全、国防安全、公共安全、公共卫生、公共利益直接相关的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（2）从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（3）我们认为为遵守适用的法律法规、维护社会公共利益、或保护我们、我们的客户、其他用户或雇员的人身和财产安全或合法权益所合理必需的；</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">（4）法律法规规定的其他情形。</span></p>\n" +
            "<p class=\"p13\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>3.2 转让</b></span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "  <li class=\"li10\"><span class=\"s8\"></span><span class=\"s2\">我们不会将您的个人信息转让给任何公司、组织和个人，但以下情况除外：</span></li>\n" +
            "  <li class=\"li10\"><span class=\"s8\"></span><span class=\"s2\">在获取明确同意的情况下转让：获得您的明确同意后，我们会向其他方转让您的个人信息；</span></li>\n" +
            "  <li class=\"li6\"><span class=\"s8\"></span><span class=\"s2\">在涉及合并、收购或破产清算时，如涉及到个人信息转让，我们会在要求新的持有您个人信息的公司、组织继续受此隐私政策的约束，否则我们将要求该公司、组织重新向您征求授权同意。</span></li>\n" +
            "</ul>\n" +
            "<p class=\"p14\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>3.3 公开披露</b></span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">我们仅会在以下情况下，且采取符合业界标准的安全防护措施的前提下，根据法律、法规的要求、强制性的行政执法或司法要求所必须提供您个人信息的情况下，我们可能会依据所要求的个人信息类型和披露方式公开披露您的个人信息。</span></p>\n" +
            "<p class=\"p14\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p12\"><span class=\"s5\"><b>3.4 共享、转让、公开披露个人信息时事先征得授权同意的例外</b></span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">以下情形中，我们共享、转让、公开披露您的信息无需事先征得您的授权同意：</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（1）与国家安全、国防安全直接相关的；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（2）与公共安全、公共卫生、重大公共利益直接相关的；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（3）与犯罪侦查、起诉、审判和判决执行等直接相关的；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（4）出于维护您或其他个人的生命、财产等重大合法权益但又很难得到您本人同意的；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（5）您自行向社会公众公开的个人信息；</span></p>\n" +
            "<p class=\"p10\"><span class=\"s2\">（6）从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>4. 我们如何保护您的个人信息安全</b></span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>4.1 保障机制以及说明</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们非常重视您个人信息的安全，将努力采取合理的安全措施（包括技术方面和管理方面）来保护您的个人信息，防止您提供的个人信息被不当使用或在未经授权的情况下被访问、公开披露、使用、修改、损坏、丢失或泄漏。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们会使用不低于行业同行的加密技术、匿名化处理及相关合理可行的手段保护您的个人信息，并使用安全保护机制防止您的个人信息遭到恶意攻击。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们会建立专门的安全部门、安全管理制度、数据安全流程保障您的个人信息安全。我们采取严格的数据使用和访问制度，确保只有授权人员才可访问您的个人信息，并适时对数据和技术进行安全审计。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">尽管已经采取了上述合理有效措施，并已经遵守了相关法律规定要求的标准，但请您理解，由于技术的限制以及可能存在的各种恶意手段，在互联网行业，即便竭尽所能加强安全措施，也不可能始终保证信息百分之百的安全，我们将尽力确保您提供给我们的个人信息的安全性。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们会制定应急处理预案，并在发生用户信息安全事件时立即启动应急预案，努力阻止这些安全事件的影响和后果扩大。同时，我们还将按照相关监管部门要求，上报用户信息安全事件的处置情况。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>4.2 温馨提示</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们谨此特别提醒您，本隐私政策提供的个人信息保护措施仅适用于游戏软件及相关服务。您一旦离开游戏及相关服务，浏览或使用其他网站、服务及内容资源，我们将没有能力和直接义务保护您在游戏及相关服务之外的软件、网站提交的任何个人信息，无论您登录、浏览或使用上述软件、网站是否基于游戏的链接或引导。</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>5. 您的权益</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们非常重视您对个人信息的管理，并尽全力保护您对于您个人信息的查询、访问、修改、删除、撤回同意授权、注销帐号、投诉举报以及设置隐私功能等权利，以使您有能力保障您的隐私和信息安全。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>5.1 访问、删除、更正您的个人信息</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">在您使用本服务期间，我们可能会视产品具体情况为您提供相应的操作设置，以便您可以访问、删除、更正您的相关个人信息。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">特别提示您注意，出于安全性和身份识别（如号码申诉服务）的考虑，您可能无法自主修改注册时提交的某些初始注册信息。如您确有需要修改该类注册信息，您可以通过客服邮箱support@studio.example，与我们进行联系。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>5.2 改变您授权同意范围或撤销授权</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">您可以在设备本身操作系统中关闭相关敏感权限改变同意范围或撤回您的授权。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">请您理解，特定的业务功能和服务将需要您的信息才能得以完成，当您撤回同意或授权后，我们无法继续为您提供撤回同意或授权所对应的功能和服务，也不再处理您相应的个人信息。但您撤回同意或授权的决定，不会影响我们此前基于您的授权而开展的个人信息处理。</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p15\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p16\"><span class=\"s9\"><b>6. 未成年人保护方案</b></span></p>\n" +
            "<p class=\"p9\"><span class=\"s5\"><b>6.1 条例说明</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">若您是未满18周岁的未成年人，在使用本软件及相关服务前，应在您的父母或其他监护人监护、指导下共同阅读并同意本隐私政策。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们会积极按照国家防沉迷政策要求，通过启用防沉迷系统保护未成年人的合法权益。我们会通过实名身份等信息校验判断相关账号的实名信息是否为未成年人，进而决定是否将此账号纳入到防沉迷体系中。另外，我们会收集您的登录时间、游戏时长等信息，通过从系统层面自动干预和限制未成年人游戏时间、启用强制下线功能等方式，引导未成年人合理游戏，并在疑似未成年人消费后尝试联系其监护人进行提醒、确认与处理，帮助未成年人健康上网。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">我们根据国家相关法律法规的规定保护未成年人的个人信息，只会在法律允许、父母或其他监护人明确同意或保护未成年人所必要的情况下收集、使用、储存、共享、转让或披露未成年人的个人信息；如果我们发现在未事先获得可证实的父母同意的情况下收集了未成年人的个人信息，则会设法尽快删除相关信息。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">若您是未成年人的监护人，当您对您所监护的未成年人的个人信息有相关疑问时，请通过公司本隐私政策公示的联系方式与我们联系。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>7. 隐私政策的修订和通知</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">为了给您提供更好的服务，本游戏及相关服务将不时更新与变化，我们会适时对本隐私政策进行修订，这些修订构成本隐私政策的一部分并具有等同于本隐私政策的效力。</span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">本隐私政策更新后，我们会在本游戏发出更新版本，并在更新后的条款生效前通过应用程序更新公告或其他适当的方式提醒您更新的内容，以便您及时了解本隐私政策的最新版本。</span></p>\n" +
            "<p class=\"p16\"><span class=\"s5\"><br>\n" +
            "</span><span class=\"s9\"><b>8. 第三方SDK信息</b></span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">为了给您提供更好的服务，本游戏将会集成部分统计sdk和广告sdk，用于完善游戏的服务和统计相应的数据。帮助我们设计新产品和服务，有助于改善我们现有的产品和服务，针对性的回应您的个性化需求，例如语言设定，位置设定，个性化的帮助及指标等，希望您能详细了解和阅读如下：</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p17\"><span class=\"s10\"><b>8.1 友盟</b></span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用目的：帮助我们设计新产品和服务，改善我们现有产品和服务；</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用方式：统计分析、稳定性监测</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">涉及个人信息：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/地理位置等）</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">第三方SDK官网隐私协议链接:https://www.umeng.com/</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p17\"><span class=\"s10\"><b>8.2 Talkingdata</b></span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用目的：帮应用统计分析、游戏运营分析、移动广告监测；</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用方式：统计分析、稳定性监测</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">涉及个人信息：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/地理位置等）</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">第三方SDK官网隐私协议链接:https://www.oceanengine.com/extra/legal</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p17\"><span class=\"s10\"><b>8.2 今日头条广告</b></span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用目的：广告投放及数据监测</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">使用方式：统计以及稳定性监测</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">涉及个人信息：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/地理位置等）</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\">第三方SDK官网隐私协议链接:https://www.oceanengine.com/extra/legal</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "</span></p>\n" +
            "<p class=\"p8\"><span class=\"s6\"><b>9. 联系我们</b></span></p>\n" +
            "<p class=\"p6\"><span class=\"s2\">如果您对个人信息保护问题有投诉、建议、疑问，您可以将问题发送至邮箱：<b>support@studio.example</b>，我们核查并验证您的用户身份后会及时反馈您的投诉与举报。</span></p>\n" +
            "<p class=\"p7\"><span class=\"s2\"><br>\n" +
            "<br>\n" +
            "</span></p>\n" +
            "<p class=\"p18\"><span class=\"s2\">基于对我们本身、用户及市场状况不断变化的考虑，我们保留随时修改、新增、删除本协议条款的权利，修改、新增、删除本协议条款时，我们将于官方网站首页公告修改、新增、删除的事实，而不另行对您进行个别通知。若您不同意我们所修改、新增、删除的内容，可停止使用我们所提供的服务。若您继续使用我们提供的服务，则视同您同意并接受本协议条款修改、新增、删除后之一切内容，且不得因此而要求任何补偿或赔偿。</span></p>\n" +
            "<p class=\"p18\"><span class=\"s2\">我们保留对本协议条款、产品和服务以及我们所提供的产品和服务的相关官方网站的最终解释权。</span></p>\n" +
            "</body>\n" +
            "</html>\n";
}
